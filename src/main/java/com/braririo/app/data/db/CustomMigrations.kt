/*
 * Contract for subclasses that build a Room Migration from a database version number.
 */
package com.braririo.app.data.db

import androidx.room.migration.Migration

abstract class CustomMigrations {
    abstract fun buildLegacyMigration(dbVersion: Int): Migration
}
