/*
 * Runs the legacy database migrations on a real SQLite database under Robolectric, starting from a
 * version-1 menu_page table. One test chains LegacyMigrations from 1 to 15 and checks the
 * rewritten options JSON. The other checks that GuideQueriesForMigrations emits domain-rewriting
 * SQL for 14 to 15 and nothing for version 5, and that updateDomain escapes quotes.
 */
package com.braririo.app.data.db

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MigrationsTest {

    private lateinit var db: SupportSQLiteDatabase

    @Before
    fun openLegacyDatabase() {
        // Version 1 with an empty onUpgrade only creates the legacy table; the tests apply the
        // migrations by hand.
        val callback = object : SupportSQLiteOpenHelper.Callback(1) {
            override fun onCreate(db: SupportSQLiteDatabase) =
                db.execSQL("CREATE TABLE menu_page (slug TEXT, language TEXT, options TEXT)")

            override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
        }
        // No database name is configured, so the helper opens a fresh in-memory database for each
        // test.
        db = FrameworkSQLiteOpenHelperFactory().create(
            SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication()).callback(callback).build()
        ).writableDatabase
    }

    @After
    fun closeDatabase() = db.close()

    /**
     * Bind arguments keep the quotes inside the JSON options out of the SQL text.
     */
    private fun insert(slug: String, language: String, options: String) =
        db.execSQL("INSERT INTO menu_page VALUES (?, ?, ?)", arrayOf(slug, language, options))

    private fun options(slug: String, language: String): String =
        db.query("SELECT options FROM menu_page WHERE slug = ? AND language = ?", arrayOf(slug, language))
            .use { it.moveToFirst(); it.getString(0) }

    @Test
    fun legacyChainFromOneToFifteen() {
        insert("general-information", "en", "[]")
        insert("informacao-geral", "pt", "[]")
        insert("restaurants", "en", "[\"kept\"]")
        insert("hotels", "fr", "[\"https://legacy-fr.example/hotels\"]")

        // Steps from 1→2 through 14→15; each built migration must span exactly one version.
        for (version in 1 until 15) {
            val migration = LegacyMigrations().buildLegacyMigration(version)
            assertEquals(listOf(version, version + 1), listOf(migration.startVersion, migration.endVersion))
            migration.migrate(db)
        }

        val english = JSONArray(options("general-information", "en"))
        assertEquals(8, english.length())
        assertEquals("Travel Advice", english.getJSONObject(0).getString("title"))
        val portuguese = JSONArray(options("informacao-geral", "pt"))
        assertEquals(9, portuguese.length())
        assertEquals(listOf("2148", "Moeda", "600"), portuguese.getJSONObject(7).let { entry ->
            listOf(entry.getString("id"), entry.getString("title"), entry.getString("order"))
        })
        // Rows the migrations do not target keep their options unchanged.
        assertEquals("[\"kept\"]", options("restaurants", "en"))
        assertEquals("[\"https://current-fr.example/hotels\"]", options("hotels", "fr"))
    }

    @Test
    fun oldCoreMigrationsRewriteGuideDomainsAtFourteenOnly() {
        insert("guide", "fr", "old-guide-fr.example old-guide-it.example other.example")
        insert("quoted", "en", "it's.example")

        // Version 14 returns the shared MIGRATION_14_15 instance, and each of its queries runs
        // through execSQL.
        val migration = GuideQueriesForMigrations().buildLegacyMigration(14)
        assertSame(GuideQueriesForMigrations.MIGRATION_14_15, migration)
        assertEquals(listOf(14, 15), listOf(migration.initVersion, migration.endVersion))
        migration.prepareQueries().forEach(db::execSQL)
        // Only the old- prefixed domains are replaced; other.example stays as it was.
        assertEquals("guide-fr.example guide-it.example other.example", options("guide", "fr"))

        val noOp = GuideQueriesForMigrations().buildLegacyMigration(5)
        assertEquals(listOf(5, 6), listOf(noOp.initVersion, noOp.endVersion))
        assertEquals(emptyList<String>(), noOp.prepareQueries())

        // The apostrophe is doubled inside the SQL literal, so the statement runs and matches the
        // quoted text.
        QueryMigrations.updateDomain("it's.example", "its.example").forEach(db::execSQL)
        assertEquals("its.example", options("quoted", "en"))
    }
}
