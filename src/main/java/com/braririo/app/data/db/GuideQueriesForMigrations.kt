/*
 * Supplies legacy database migrations one version step at a time. The step ending at version 15
 * rewrites two domains, and every other step is an empty migration.
 */
package com.braririo.app.data.db

import com.braririo.old_core.app.data.db.CoreAbsCustomMigrationModel

@Deprecated("Use CustomMigrations.kt")
class GuideQueriesForMigrations : QueryMigrations() {

    companion object {
        /**
         * A single shared instance; its queries are rebuilt by updateDomain each time
         * prepareQueries runs.
         */
        val MIGRATION_14_15 = object : CoreAbsCustomMigrationModel(
            initVersion = 14,
            endVersion = 15,
        ) {
            override fun prepareQueries(): List<String> {
                val queries = arrayListOf<String>()
                queries.addAll(updateDomain("old-guide-fr.example", "guide-fr.example"))
                queries.addAll(updateDomain("old-guide-it.example", "guide-it.example"))
                return queries.toList()
            }
        }
    }

    /**
     * Example: dbVersion 14 gives nextVersion 15 and returns MIGRATION_14_15, while dbVersion 20
     * gives a new empty step from 20 to 21.
     */
    override fun buildLegacyMigration(dbVersion: Int): CoreAbsCustomMigrationModel {
        val nextVersion = dbVersion + 1
        return when (nextVersion) {
            15 -> {
                MIGRATION_14_15
            }

            else -> {
                object : CoreAbsCustomMigrationModel(
                    initVersion = dbVersion,
                    endVersion = nextVersion,
                ) {
                    override fun prepareQueries(): List<String> = emptyList()
                }
            }
        }
    }


}
