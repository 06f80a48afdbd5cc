// Stand-in for the maker's com.braririo.old_core library: one migration step and the SQL it runs.
package com.braririo.old_core.app.data.db

abstract class CoreAbsCustomMigrationModel(val initVersion: Int, val endVersion: Int) {
    abstract fun prepareQueries(): List<String>
}
