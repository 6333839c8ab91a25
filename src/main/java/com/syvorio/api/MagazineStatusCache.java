/*
 * Tracks, for each magazine url, whether the user has opened that magazine and what its start date
 * was at that moment. The entries live in an in-memory map mirrored to a database table through an
 * ORMLite Dao. The constructor loads every stored row. setOpened updates the map entry in place
 * and then writes it to the table. shouldShow and hasUnseenMagazine read only the map to decide
 * whether a magazine still counts as unseen. The HashMap has no locking.
 */
package com.syvorio.api;

import com.j256.ormlite.dao.Dao;
import com.syvorio.api.model.Magazine;
import com.syvorio.api.model.MagazineStatus;
import com.syvorio.api.model.Shop;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;

public class MagazineStatusCache {

    private final Dao<MagazineStatus, String> dao;

    /**
     * Keyed by magazine url, the same value that is the id column of MagazineStatus, so there is
     * at most one entry per magazine.
     */
    private HashMap<String, MagazineStatus> statusCache = new HashMap<>();

    public MagazineStatusCache(Dao<MagazineStatus, String> dao) {
        this.dao = dao;
        loadAll();
    }

    /**
     * With a null dao the map stays empty. If queryForAll throws, the clear is skipped and the map
     * keeps its previous contents, which are empty at construction.
     */
    private void loadAll() {
        if (dao != null) {
            try {
                List<MagazineStatus> list = dao.queryForAll();
                statusCache.clear();
                if (list != null) {
                    for (MagazineStatus status: list) {
                        statusCache.put(status.magazineUrl, status);
                    }
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    public void markOpened(Magazine magazine) {
        setOpened(magazine, true);
    }

    /**
     * Reuses the cached status for this url when one exists, otherwise creates and caches a new
     * one. Either way the stored start date is refreshed from the magazine, and createOrUpdate
     * then inserts or overwrites the row by url. A null magazine is ignored.
     */
    public void setOpened(Magazine magazine, boolean alreadyOpened) {
        try {
            if (magazine != null) {
                MagazineStatus status = statusCache.get(magazine.url);
                if (status == null) {
                    status = new MagazineStatus(magazine, alreadyOpened);
                    statusCache.put(magazine.url, status);
                } else {
                    status.setIsAlreadyOpened(alreadyOpened, magazine);
                }
                dao.createOrUpdate(status);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public boolean shouldShow(Magazine magazine) {
        boolean show = false;
        if (magazine != null) {
            long now = System.currentTimeMillis();

            long startDate = 0;
            if (magazine.startDate != null) {
                startDate = magazine.startDate.getMillis();
            }

            MagazineStatus status = statusCache.get(magazine.url);

            // An opened magazine shows again only if its start date has moved later than the one
            // saved when it was opened. For example, saved 1000 ms and current 2000 ms gives true.
            if (status != null) {
                boolean hasNewerStartDate = false;
                if (magazine.startDate != null) {
                    hasNewerStartDate = status.startDate < startDate;
                }
                show = !status.alreadyOpened || hasNewerStartDate;
            } else {
                //wasn't opened yet
                if (magazine.startDate != null && magazine.endDate != null) {
                    //new
                    long duration = magazine.endDate.getMillis() - startDate;
                    // show for the first half of the promotion time
                    float showUntil = startDate + duration * 0.5f;
                    show = showUntil > now;
                } else if (magazine.startDate != null) {
                    //set to be unlimited in time
                    // - show for 6 days
                    long showUntil = startDate + 6L * 24 * 3600 * 1000;
                    show = showUntil > now;
                }
            }
        }
        return show;
    }

    /**
     * Returns true at the first magazine that shouldShow accepts. A null shop or a null magazine
     * list gives false.
     */
    public boolean hasUnseenMagazine(Shop shop) {
       boolean shouldShow = false;
        if (shop != null && shop.magazines != null) {
            for (Magazine m: shop.magazines) {
                if (shouldShow(m)) {
                   shouldShow = true;
                   break;
                }
            }
        }
        return shouldShow;
    }
}
