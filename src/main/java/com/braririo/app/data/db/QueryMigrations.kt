package com.braririo.app.data.db

import com.braririo.old_core.app.data.db.CoreAbsCustomMigrationModel

abstract class QueryMigrations {

    companion object {
        /**
         * The SQL that rewrites every stored occurrence of oldDomain with newDomain. Callers run it
         * through execSQL(String), so the domains go in as SQL literals.
         */
        fun updateDomain(oldDomain: String, newDomain: String): List<String> =
            listOf("UPDATE menu_page SET options = replace(options, ${literal(oldDomain)}, ${literal(newDomain)})")

        private fun literal(value: String) = "'" + value.replace("'", "''") + "'"
    }

    abstract fun buildLegacyMigration(dbVersion: Int): CoreAbsCustomMigrationModel
}
