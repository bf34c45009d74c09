/*
 * Opens the SQLite file DataCache.db through OrmLite at version 1 and hands out DAOs for the cache
 * tables. It creates the HttpCache and EditorCache tables when the database is first created.
 * Callers reach it only through the lazily built shared instance.
 */
package com.selrevan.base.db

import android.content.Context
import java.sql.SQLException
import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.android.DatabaseTableConfigUtil
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper
import com.j256.ormlite.dao.Dao
import com.j256.ormlite.dao.DaoManager
import com.j256.ormlite.support.ConnectionSource
import com.j256.ormlite.table.DatabaseTableConfig
import com.j256.ormlite.table.TableUtils
import util.AppContext

class DBHelper private constructor(context: Context) : OrmLiteSqliteOpenHelper(context, DATABASE_NAME, null, 1) {

    /**
     * Builds the table config from the class's field annotations, then sets the table name to the
     * class's simple name, e.g. HttpCache.
     */
    private fun <T> getTableConfig(clazz: Class<T>): DatabaseTableConfig<T> {
        val config = DatabaseTableConfigUtil.fromClass(connectionSource, clazz)
        config.tableName = clazz.simpleName
        return config
    }

    override fun <D : Dao<T, *>?, T> getDao(clazz: Class<T>): D {
        return DaoManager.createDao(getConnectionSource(), getTableConfig(clazz))
    }

    /**
     * A SQLException is only printed, so a failed create leaves that table missing without failing
     * the open.
     */
    override fun onCreate(database: SQLiteDatabase, connectionSource: ConnectionSource) {
        try {
            TableUtils.createTable(connectionSource, HttpCache::class.java)
            TableUtils.createTable(connectionSource, EditorCache::class.java)
        } catch (e: SQLException) {
            e.printStackTrace()
        }
    }

    override fun onUpgrade(database: SQLiteDatabase, connectionSource: ConnectionSource, oldVersion: Int, newVersion: Int) {
    }

    companion object {

        const val DATABASE_NAME = "DataCache.db"

        val instance: DBHelper by lazy {
            DBHelper(AppContext.getContext())
        }
    }

}
