// Stands in for Room's RoomSQLiteQuery under the name the hand-written DAOs use; hands on to
// androidx.room.RoomSQLiteQuery.
package db

import androidx.room.RoomSQLiteQuery

class SqliteQuery private constructor(val query: RoomSQLiteQuery) {
    fun bindNull(index: Int) = query.bindNull(index)

    fun bindLong(index: Int, value: Long) = query.bindLong(index, value)

    fun bindString(index: Int, value: String) = query.bindString(index, value)

    fun release() = query.release()

    companion object {
        @JvmStatic
        fun acquire(sql: String, argumentCount: Int) = SqliteQuery(RoomSQLiteQuery.acquire(sql, argumentCount))
    }
}
