// Stands in for Room's EntityInsertionAdapter under the name the hand-written DAOs use; hands on to
// androidx.room.EntityInsertionAdapter.
package db

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import sqlite.SqliteStatement

abstract class InsertionAdapter<T>(database: Database) {
    private val adapter = object : EntityInsertionAdapter<T>(database.room) {
        override fun createQuery(): String = this@InsertionAdapter.createQuery()

        override fun bind(statement: SupportSQLiteStatement, value: T) =
            this@InsertionAdapter.bind(SqliteStatement(statement), value)
    }

    abstract fun createQuery(): String

    abstract fun bind(statement: SqliteStatement, value: T)

    fun insert(entity: T) = adapter.insert(entity)
}
