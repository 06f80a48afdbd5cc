/*
 * Supplies Room migrations for older database versions, one step at a time. buildLegacyMigration
 * takes the version being upgraded from and returns the migration to the next version. The 1→2
 * step overwrites the JSON menu list stored in menu_page.options for five language-specific
 * general-information pages. The 14→15 step runs the statements QueryMigrations.updateDomain
 * builds for two domain pairs. Every other starting version gets a migration that changes nothing.
 */
package com.braririo.app.data.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Its only member is the buildLegacyMigration override. The migration objects live in the
 * companion, so every instance returns the same two objects for versions 2 and 15.
 */
class LegacyMigrations(): CustomMigrations() {

    companion object {

        /**
         * Each UPDATE replaces the whole options value with a fixed JSON array rather than merging
         * into it, so anything the row held before is lost. Rows not matching a statement's slug
         * and language are left alone. A statement that matches no row changes nothing and raises
         * no error.
         */
        private val MIGRATION_1_2 = object: Migration(1, 2) {

            // Runs one statement per language: en, es, fr, it, pt. Each statement targets a single
            // slug and language pair, so the order of the statements does not affect the result.
            override fun migrate(database: SupportSQLiteDatabase) {
                // The JSON sits inside a single-quoted SQL string literal. Any apostrophe added to
                // a title or slug must be doubled ('') or the statement breaks. Every number in
                // the array, including "order", is stored as a JSON string. "History" and "Public
                // Holidays" both have order "300", so order alone does not fix which of the two
                // comes first.
                database.execSQL(
                    """UPDATE menu_page SET options = '[
      {
        "id": "2152",
        "order": "10",
        "iconClass": "a-icon--passport",
        "title": "Travel Advice",
        "shortTitle": "Travel Advice",
        "slug": "travel-advice",
        "options": null
      },
      {
        "id": "2153",
        "order": "20",
        "iconClass": "a-icon--healt",
        "title": "Health Insurance",
        "shortTitle": "Health Insurance",
        "slug": "health-insurance",
        "options": null
      },
      {
        "id": "2149",
        "order": "100",
        "iconClass": "a-icon--lang",
        "title": "Language",
        "shortTitle": "Language",
        "slug": "language",
        "options": null
      },
      {
        "id": "2150",
        "order": "200",
        "iconClass": "a-icon--cloudy-sun",
        "title": "Climate",
        "shortTitle": "Climate",
        "slug": "weather",
        "options": null
      },
      {
        "id": "2151",
        "order": "300",
        "iconClass": "a-icon--date",
        "title": "Public Holidays",
        "shortTitle": "Public Holidays",
        "slug": "holidays",
        "options": null
      },
      {
        "id": "2145",
        "order": "300",
        "iconClass": "a-icon--best",
        "title": "History",
        "shortTitle": "History",
        "slug": "history",
        "options": null
      },
      {
        "id": "2137",
        "order": "305",
        "iconClass": "",
        "title": "Lisboa Card",
        "shortTitle": "Lisboa Card",
        "slug": "lisboa-card",
        "options": null
      },
      {
        "id": "2147",
        "order": "1200",
        "iconClass": "a-icon--music-notes",
        "title": "Fado Music",
        "shortTitle": "Fado Music",
        "slug": "fado",
        "options": null
      }
    ]' WHERE "slug"="general-information" AND "language"="en";"""
                )

                // The Spanish list keeps the English ids but uses localized titles and slugs, so
                // an id names the same item in every language. It also has a ninth entry, id 4498
                // with order 120, which no other list here contains.
                database.execSQL(
                    """UPDATE menu_page SET options = '[
      {
        "id": "2152",
        "order": "10",
        "iconClass": "a-icon--passport",
        "title": "Documentación necesaria",
        "shortTitle": "Documentación necesaria",
        "slug": "documentacion-necesaria",
        "options": null
      },
      {
        "id": "2153",
        "order": "20",
        "iconClass": "a-icon--healt",
        "title": "Seguro médico",
        "shortTitle": "Seguro médico",
        "slug": "seguro-medico",
        "options": null
      },
      {
        "id": "2149",
        "order": "100",
        "iconClass": "a-icon--lang",
        "title": "Idioma",
        "shortTitle": "Idioma",
        "slug": "idioma",
        "options": null
      },
      {
        "id": "4498",
        "order": "120",
        "iconClass": "a-icon--shop",
        "title": "Horario comercial",
        "shortTitle": "Horario comercial",
        "slug": "horario-comercial",
        "options": null
      },
      {
        "id": "2150",
        "order": "200",
        "iconClass": "a-icon--cloudy-sun",
        "title": "El tiempo",
        "shortTitle": "El tiempo",
        "slug": "el-tiempo",
        "options": null
      },
      {
        "id": "2151",
        "order": "300",
        "iconClass": "a-icon--date",
        "title": "Días festivos",
        "shortTitle": "Días festivos",
        "slug": "dias-festivos",
        "options": null
      },
      {
        "id": "2145",
        "order": "300",
        "iconClass": "a-icon--best",
        "title": "Historia",
        "shortTitle": "Historia",
        "slug": "historia",
        "options": null
      },
      {
        "id": "2137",
        "order": "305",
        "iconClass": "",
        "title": "Lisboa Card",
        "shortTitle": "Lisboa Card",
        "slug": "lisboa-card",
        "options": null
      },
      {
        "id": "2147",
        "order": "1200",
        "iconClass": "a-icon--music-notes",
        "title": "El Fado",
        "shortTitle": "El Fado",
        "slug": "el-fado",
        "options": null
      }
    ]' WHERE "slug"="informacion-general" AND "language"="es";"""
                )

                // The French list has six entries. It has no passport or health items (ids 2152
                // and 2153) and starts at order 100. The WHERE slug differs in form from the other
                // languages' page slugs.
                database.execSQL(
                    """UPDATE menu_page SET options = '[
      {
        "id": "2149",
        "order": "100",
        "iconClass": "a-icon--lang",
        "title": "Langue",
        "shortTitle": "Langue",
        "slug": "langue",
        "options": null
      },
      {
        "id": "2150",
        "order": "200",
        "iconClass": "a-icon--cloudy-sun",
        "title": "Le temps",
        "shortTitle": "Le temps",
        "slug": "le-temps",
        "options": null
      },
      {
        "id": "2151",
        "order": "300",
        "iconClass": "a-icon--date",
        "title": "Jours fériés",
        "shortTitle": "Jours fériés",
        "slug": "jours-feries",
        "options": null
      },
      {
        "id": "2145",
        "order": "300",
        "iconClass": "a-icon--best",
        "title": "Histoire",
        "shortTitle": "Histoire",
        "slug": "histoire",
        "options": null
      },
      {
        "id": "2137",
        "order": "305",
        "iconClass": "",
        "title": "Lisboa Card",
        "shortTitle": "Lisboa Card",
        "slug": "lisboa-card",
        "options": null
      },
      {
        "id": "2147",
        "order": "1200",
        "iconClass": "a-icon--music-notes",
        "title": "Le Fado",
        "shortTitle": "Le Fado",
        "slug": "le-fado",
        "options": null
      }
    ]' WHERE "slug"="informations-pratiques" AND "language"="fr";"""
                )

                // The Italian list matches the English one entry for entry: the same eight ids and
                // orders, with localized titles and slugs.
                database.execSQL(
                    """UPDATE menu_page SET options = '[
      {
        "id": "2152",
        "order": "10",
        "iconClass": "a-icon--passport",
        "title": "Documentazione necessaria",
        "shortTitle": "Documentazione necessaria",
        "slug": "documentazione",
        "options": null
      },
      {
        "id": "2153",
        "order": "20",
        "iconClass": "a-icon--healt",
        "title": "Polizza sanitaria",
        "shortTitle": "Polizza sanitaria",
        "slug": "assicurazione-sanitaria",
        "options": null
      },
      {
        "id": "2149",
        "order": "100",
        "iconClass": "a-icon--lang",
        "title": "Lingua",
        "shortTitle": "Lingua",
        "slug": "lingua",
        "options": null
      },
      {
        "id": "2150",
        "order": "200",
        "iconClass": "a-icon--cloudy-sun",
        "title": "Il tempo",
        "shortTitle": "Il tempo",
        "slug": "il-tempo",
        "options": null
      },
      {
        "id": "2151",
        "order": "300",
        "iconClass": "a-icon--date",
        "title": "Giorni festivi",
        "shortTitle": "Giorni festivi",
        "slug": "giorni-festivi",
        "options": null
      },
      {
        "id": "2145",
        "order": "300",
        "iconClass": "a-icon--best",
        "title": "Storia",
        "shortTitle": "Storia",
        "slug": "storia",
        "options": null
      },
      {
        "id": "2137",
        "order": "305",
        "iconClass": "",
        "title": "Lisboa Card",
        "shortTitle": "Lisboa Card",
        "slug": "lisboa-card",
        "options": null
      },
      {
        "id": "2147",
        "order": "1200",
        "iconClass": "a-icon--music-notes",
        "title": "Fado",
        "shortTitle": "Fado",
        "slug": "fado",
        "options": null
      }
    ]' WHERE "slug"="informazioni-generali" AND "language"="it";"""
                )
                // The Portuguese list adds id 2148 at order 600. That id appears in no other
                // language's list here, and it reuses the "a-icon--best" icon class that History
                // also uses.
                database.execSQL(
                    """UPDATE menu_page SET options = '[
      {
        "id": "2152",
        "order": "10",
        "iconClass": "a-icon--passport",
        "title": "Documentação necessária",
        "shortTitle": "Documentação necessária",
        "slug": "documentos",
        "options": null
      },
      {
        "id": "2153",
        "order": "20",
        "iconClass": "a-icon--healt",
        "title": "Seguro de viagem",
        "shortTitle": "Seguro de viagem",
        "slug": "seguro-saude",
        "options": null
      },
      {
        "id": "2149",
        "order": "100",
        "iconClass": "a-icon--lang",
        "title": "Idioma",
        "shortTitle": "Idioma",
        "slug": "idioma",
        "options": null
      },
      {
        "id": "2150",
        "order": "200",
        "iconClass": "a-icon--cloudy-sun",
        "title": "Tempo",
        "shortTitle": "Tempo",
        "slug": "tempo",
        "options": null
      },
      {
        "id": "2151",
        "order": "300",
        "iconClass": "a-icon--date",
        "title": "Feriados",
        "shortTitle": "Feriados",
        "slug": "feriados",
        "options": null
      },
      {
        "id": "2145",
        "order": "300",
        "iconClass": "a-icon--best",
        "title": "História",
        "shortTitle": "História",
        "slug": "historia",
        "options": null
      },
      {
        "id": "2137",
        "order": "305",
        "iconClass": "",
        "title": "Lisboa Card",
        "shortTitle": "Lisboa Card",
        "slug": "lisboa-card",
        "options": null
      },
      {
        "id": "2148",
        "order": "600",
        "iconClass": "a-icon--best",
        "title": "Moeda",
        "shortTitle": "Moeda",
        "slug": "moeda",
        "options": null
      },
      {
        "id": "2147",
        "order": "1200",
        "iconClass": "a-icon--music-notes",
        "title": "O fado",
        "shortTitle": "O fado",
        "slug": "o-fado",
        "options": null
      }
    ]' WHERE "slug"="informacao-geral" AND "language"="pt";"""
                )
            }
        }

        /**
         * Rewrites stored references from a legacy host to its current host, one country domain at
         * a time.
         */
        private val MIGRATION_14_15 = object : Migration(14, 15) {

            // The statements run in the order they are returned: all of the French-domain
            // statements first, then all of the Italian-domain ones.
            override fun migrate(database: SupportSQLiteDatabase) {

                // updateDomain returns a collection of SQL strings. Each string is run unchanged
                // through execSQL, so one failing statement stops the rest of this migration.
                QueryMigrations.updateDomain("legacy-fr.example", "current-fr.example")
                    .forEach { database.execSQL(it) }

                QueryMigrations.updateDomain("legacy-it.example", "current-it.example")
                    .forEach { database.execSQL(it) }
            }
        }
    }


    /**
     * dbVersion is the version being upgraded from, and the match is made on the target version,
     * dbVersion + 1. For example, dbVersion 1 gives target 2, which returns MIGRATION_1_2.
     * dbVersion 14 gives target 15, which returns MIGRATION_14_15. dbVersion 7 gives target 8,
     * which falls to else and returns a new, empty Migration(7, 8).
     */
    override fun buildLegacyMigration(dbVersion: Int): Migration {
        return when (dbVersion + 1) {

            2 -> MIGRATION_1_2
            15 -> MIGRATION_14_15
            else -> object : Migration(dbVersion, dbVersion + 1) {
                override fun migrate(database: SupportSQLiteDatabase) {}
            }
        }
    }


}
