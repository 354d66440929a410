/*
 * Caches picture library entries in memory under a key made of each entry's type and ID joined by
 * a hyphen, and refills the cache from PictureLibraryDB on demand. One shared instance comes from
 * getInstance, and put, get, remove and reload each synchronize on one static lock. reload fetches
 * the default connection on first use unless setConnection supplied one.
 */
package gdi.gds.appserver.core;

import gdi.gds.appserver.beans.PictureLibraryBean;
import gdi.gds.appserver.db.PictureLibraryDB;
import gdi.gds.appserver.utils.SvrConstants;
import gdi.gds.db.ConnectionAgent;
import gdi.gds.log.LogAgent;
import gdi.gds.log.LogLevel;

import java.sql.Connection;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeMap;

public class PicturePool {
  private Connection conn = null;
  private static PicturePool pool = new PicturePool();
  private TreeMap<String, PictureLibraryBean> collections;
  /**
   * Joins type and ID into the key; type "temp" with ID "1" gives "temp-1".
   */
  private String delim = "-";
  private static final Object lock = new Object();

  private PicturePool() {
    collections = new TreeMap<String, PictureLibraryBean>();
  }

  public static synchronized PicturePool getInstance() {
    if (null == pool) {
      synchronized (lock) {
        if (null == pool) {
          pool = new PicturePool();
        }
      }
    }

    return pool;
  }

  public void put(PictureLibraryBean bean) {
    synchronized (lock) {
      collections.put(bean.getType() + delim + bean.getID(), bean);
    }
  }

  public Iterator<String> keys() {
    return collections.keySet().iterator();
  }

  /**
   * The key argument is the ID part of the key; the result is null when nothing is stored under
   * that pair.
   */
  public PictureLibraryBean get(String type, String key) {
    synchronized (lock) {
      return collections.get(type + delim + key);
    }
  }

  /**
   * Removal looks up the bean's type and ID, so any bean with matching values removes the stored
   * entry.
   */
  public void remove(PictureLibraryBean bean) {
    synchronized (lock) {
      collections.remove(bean.getType() + delim + bean.getID());
    }
  }

  public boolean reload() {
    synchronized (lock) {
      LogAgent la = LogAgent.getInstance(SvrConstants.APP_ID);
      boolean result = false;
      if (null == conn) {
        conn = ConnectionAgent.getDefaultConnection();
      }
      PictureLibraryDB db = new PictureLibraryDB(conn);
      try {
        // The list result is checked before clearing, so a failed or null fetch keeps the old
        // cache and makes reload return false.
        PictureLibraryBean list[] = db.list( -1, -1, null);
        if (list != null) {
          collections.clear();
          for (int i = 0; i < list.length; i++) {
            this.put(list[i]);
          }
          result = true;
        }
      }
      catch (Exception ex) {
        ex.printStackTrace();
        la.writeln(LogLevel.ERROR, this.getClass().getName(),
            "Error in getting pictures: " + ex.getMessage());
        result = false;
      }
      if (result) {
        la.writeln(LogLevel.INFO, this.getClass().getName(),
            "All pictures reloaded.");
      }

      return result;
    }
  }

  /**
   * Returns the live map rather than a copy.
   */
  public TreeMap<String, PictureLibraryBean> getAll() {
    return collections;
  }

  /**
   * Demo that stores three beans under the keys temp-0 to temp-2 and prints them.
   */
  public static void main(String[] args) {
    PicturePool picturePool = PicturePool.getInstance();
    int size = 3;
    for (int i = 0; i < size; i++) {
      PictureLibraryBean bean = new PictureLibraryBean();
      bean.setType("temp");
      bean.setID(i + "");
      picturePool.put(bean);
    }

    TreeMap<String, PictureLibraryBean> map = picturePool.getAll();
    Set<String> keys = map.keySet();
    for (String key : keys) {
      System.out.println("Key: " + key + ":" + map.get(key));
    }
  }

    /**
     * Set this before a reload so that it reads from this connection instead of the default one.
     */
    public void setConnection(Connection conn) {
        this.conn = conn;
    }
}
