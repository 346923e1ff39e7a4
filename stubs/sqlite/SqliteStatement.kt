// Stands in for androidx.sqlite's SupportSQLiteStatement under the name the hand-written DAOs use;
// hands on to androidx.sqlite.db.SupportSQLiteStatement.
package sqlite

import androidx.sqlite.db.SupportSQLiteStatement

class SqliteStatement(val statement: SupportSQLiteStatement) {
    fun bindNull(index: Int) = statement.bindNull(index)

    fun bindLong(index: Int, value: Long) = statement.bindLong(index, value)

    fun bindString(index: Int, value: String) = statement.bindString(index, value)

    fun executeUpdateDelete() = statement.executeUpdateDelete()
}
