/*
 * ORMLite-mapped row that records, per magazine url, whether it was opened and the magazine's
 * start date in epoch millis when that flag was last set. The no-argument constructor serves
 * ORMLite; the other copies the url and sets both fields through setIsAlreadyOpened.
 */
package com.syvorio.api.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = MagazineStatus.TABLE_NAME)
public class MagazineStatus {

    public static final String TABLE_NAME = "magazine_status";
    public static final String MAGAZINE_URL = "magazine_url";
    public static final String START_DATE = "start_date";
    public static final String ALREADY_OPENED = "already_opened";

    /**
     * The url is the primary key, so createOrUpdate with the same url overwrites the existing row
     * rather than adding one.
     */
    @DatabaseField(columnName = MAGAZINE_URL, id = true, unique = true)
    public String magazineUrl;

    @DatabaseField(columnName = ALREADY_OPENED)
    public boolean alreadyOpened;

    @DatabaseField(columnName = START_DATE)
    public long startDate;

    public MagazineStatus() {
    }

    public MagazineStatus(Magazine magazine, boolean isAlreadyOpened) {
        this.magazineUrl = magazine.url;
        setIsAlreadyOpened(isAlreadyOpened, magazine);
    }

    /**
     * A missing magazine or start date is stored as 0, so any real start date later compares as
     * newer in MagazineStatusCache.shouldShow.
     */
    public static long getMagazineStartDate(Magazine magazine) {
        if (magazine != null && magazine.startDate != null) {
            return magazine.startDate.getMillis();
        }
        return 0;
    }


    public void setIsAlreadyOpened(boolean alreadyOpened, Magazine magazine) {
        this.alreadyOpened = alreadyOpened;
        this.startDate = getMagazineStartDate(magazine);
    }

}
