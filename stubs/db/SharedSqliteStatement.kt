// Stands in for Room's SharedSQLiteStatement under the name the hand-written DAOs use; hands on to
// androidx.room.SharedSQLiteStatement.
package db

import androidx.room.SharedSQLiteStatement
import sqlite.SqliteStatement

abstract class SharedSqliteStatement(database: Database) {
    private val shared = object : SharedSQLiteStatement(database.room) {
        override fun createQuery(): String = this@SharedSqliteStatement.createQuery()
    }

    abstract fun createQuery(): String

    fun acquire() = SqliteStatement(shared.acquire())

    fun release(statement: SqliteStatement) = shared.release(statement.statement)
}
