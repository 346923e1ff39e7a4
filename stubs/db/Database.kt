// Stands in for Room's RoomDatabase under the name the hand-written DAOs use; hands on to
// androidx.room.RoomDatabase.
package db

import androidx.room.RoomDatabase

class Database(val room: RoomDatabase) {
    fun assertNotMainThread() = room.assertNotMainThread()

    fun prepareTransaction() = room.assertNotSuspendingTransaction()

    fun beginTransaction() = room.beginTransaction()

    fun setTransactionSuccessful() = room.setTransactionSuccessful()

    fun endTransaction() = room.endTransaction()
}
