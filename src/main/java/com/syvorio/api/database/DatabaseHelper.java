/*
 * SQLite helper built on ORMLite that owns the file "syvorio.db" at schema version 1, with one
 * table for MagazineStatus rows. Foreign key enforcement is switched on each time a writable
 * connection opens. The table is created on first creation of the database. On any version change
 * the table is dropped and recreated, which discards every stored opened flag.
 */
package com.syvorio.api.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.logger.Logger;
import com.j256.ormlite.logger.LoggerFactory;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.syvorio.api.model.MagazineStatus;

import java.sql.SQLException;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    private final Context context;
    private Logger logger = LoggerFactory.getLogger(getClass());

    public DatabaseHelper(Context context) {
        super(context, "syvorio.db", null, 1);
        this.context = context;
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        // foreign_keys is a per-connection setting in SQLite, so it has to be set on every open.
        // Read-only connections are skipped.
        if (!db.isReadOnly()) {
            db.execSQL("PRAGMA foreign_keys=ON;");
        }
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            createTables(connectionSource);
        } catch (SQLException e) {
            // The override cannot throw the checked SQLException, so it is wrapped. A failure
            // therefore aborts opening the database instead of leaving it without the table.
            throw new RuntimeException(e);
        }
    }

    private void createTables(ConnectionSource connectionSource) throws SQLException {
        TableUtils.createTable(connectionSource, MagazineStatus.class);
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        recreateTables(connectionSource);
    }

    private void recreateTables(ConnectionSource connectionSource) {

        try {
            // The true flag ignores errors, so a missing table does not stop the recreate.
            TableUtils.dropTable(connectionSource, MagazineStatus.class, true);
            createTables(connectionSource);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void close() {
        super.close();
    }

}
