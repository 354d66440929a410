/*
 * Caches permission records in memory under a key made of department and power joined by a tilde,
 * and refills that cache from the database on demand. One shared instance comes from getInstance.
 * Callers read through get and write through put and remove, while reload, reload_MS and reload_PG
 * each replace the whole cache through a different PermissionInfoDB implementation. Each of these
 * methods synchronizes on one static lock. A connection can be injected with setConnection
 * beforehand; otherwise the default connection is fetched on the first reload and kept.
 */
package gdi.gds.appserver.core;

import gdi.gds.appserver.beans.PermissionInfoBean;
import gdi.gds.appserver.db.PermissionInfoDB;
import gdi.gds.appserver.utils.SvrConstants;
import gdi.gds.db.ConnectionAgent;
import gdi.gds.log.LogAgent;
import gdi.gds.log.LogLevel;

import java.sql.Connection;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeMap;

/**
 * This is the PermissionPool that caches the permissions in the access control.
 */
public class PermissionPool {
  /**
   * Every reload uses this connection; once it is obtained it stays set, so later reloads reuse
   * it.
   */
  private Connection conn = null;
  private static PermissionPool pool = new PermissionPool();
  /**
   * Sorted map from the joined key to its bean; for example, dept "HR" and power "read" give the
   * key "HR~read".
   */
  protected TreeMap<String, PermissionInfoBean> permissions;
  /**
   * Every get, put, remove and reload holds this one lock.
   */
  protected static final Object lock = new Object();

  protected PermissionPool() {
    permissions = new TreeMap<String, PermissionInfoBean>();
  }

  /**
   * The static field is already filled when the class loads, so this returns that same instance.
   */
  public static synchronized PermissionPool getInstance() {
    if (null == pool) {
      synchronized (lock) {
        if (null == pool) {
          pool = new PermissionPool();
        }
      }
    }

    return pool;
  }

  /**
   * A second put with the same dept and power replaces the earlier bean.
   */
  public void put(String dept, String power, PermissionInfoBean bean) {
    synchronized (lock) {
      permissions.put(dept + "~" + power, bean);
    }
  }

  public Iterator<String> keys() {
    return permissions.keySet().iterator();
  }

  /**
   * Returns null when no bean is stored under that dept and power pair.
   */
  public PermissionInfoBean get(String dept, String power) {
    synchronized (lock) {
      return permissions.get(dept + "~" + power);
    }
  }

  public synchronized void remove(String dept, String power) {
      synchronized (lock) {
          permissions.remove(dept + "~" + power);        
      }
  }

  /**
   * Returns true only when the list call yields a non-null array and every entry has been stored.
   */
  public boolean reload() {
    synchronized (lock) {
      LogAgent la = LogAgent.getInstance(SvrConstants.APP_ID);
    if (null == this.conn) {
        this.conn = ConnectionAgent.getDefaultConnection();
    }
      boolean result = false;
      PermissionInfoDB db = new PermissionInfoDB(conn);
    try {
      // The list call runs before anything is cleared, so if it throws or returns null the
      // previous cache stays as it was and the result is false.
      PermissionInfoBean permission_info[] = db.list(-1, -1, null);
      if (permission_info != null) {
        // Clearing first drops entries that no longer come back from the database; an empty array
        // leaves an empty cache but still counts as success.
        permissions.clear();
        for (int i = 0; i < permission_info.length; i++) {
          // put takes the lock again, and Java monitors are reentrant, so the thread already
          // holding it does not block.
          put(permission_info[i].getPermissionDept(), permission_info[i].getPermissionPower(),
              permission_info[i]);
          la.info("LOADED: " + permission_info[i].toString());
        }
        result = true;
      }
        } catch (Exception ex) {
            ex.printStackTrace();
            la.writeln(LogLevel.ERROR, getClass().getName(), "Error in getting access permission info: " + ex.getMessage());
      result = false;
    }
    if (result) {
       la.writeln(LogLevel.SYSTEM,
                    getClass().getName(),
                    "All permission info reloaded.");
    }
    return result;
    }
  }
  /**
   * Follows the same steps as reload, but reads through the PermissionInfoDB subclass in the ms
   * package.
   */
  public boolean reload_MS() {
      synchronized (lock) {
          LogAgent la = LogAgent.getInstance(SvrConstants.APP_ID);
          if (null == this.conn) {
              this.conn = ConnectionAgent.getDefaultConnection();
          }
          boolean result = false;
          PermissionInfoDB db = new gdi.gds.appserver.db.ms.PermissionInfoDB(conn);
          try {
              PermissionInfoBean permission_info[] = db.list(-1, -1, null);
              if (permission_info != null) {
                  permissions.clear();
                  for (int i = 0; i < permission_info.length; i++) {
                      put(permission_info[i].getPermissionDept(), permission_info[i].getPermissionPower(),
                              permission_info[i]);
                      la.info("LOADED: " + permission_info[i].toString());
                  }
                  result = true;
              }
          } catch (Exception ex) {
              ex.printStackTrace();
              la.writeln(LogLevel.ERROR, getClass().getName(), "Error in getting access permission info: " + ex.getMessage());
              result = false;
          }
          if (result) {
              la.writeln(LogLevel.SYSTEM,
                      getClass().getName(),
                      "All permission info reloaded.");
          }
          return result;
      }
  }
  /**
   * Follows the same steps as reload, but reads through the PermissionInfoDB subclass in the pg
   * package.
   */
  public boolean reload_PG() {
      synchronized (lock) {
          LogAgent la = LogAgent.getInstance(SvrConstants.APP_ID);
          if (null == this.conn) {
              this.conn = ConnectionAgent.getDefaultConnection();
          }
          boolean result = false;
          PermissionInfoDB db = new gdi.gds.appserver.db.pg.PermissionInfoDB(conn);
          try {
              PermissionInfoBean permission_info[] = db.list(-1, -1, null);
              if (permission_info != null) {
                  permissions.clear();
                  for (int i = 0; i < permission_info.length; i++) {
                      put(permission_info[i].getPermissionDept(), permission_info[i].getPermissionPower(),
                              permission_info[i]);
                      la.info("LOADED: " + permission_info[i].toString());
                  }
                  result = true;
              }
          } catch (Exception ex) {
              ex.printStackTrace();
              la.writeln(LogLevel.ERROR, getClass().getName(), "Error in getting access permission info: " + ex.getMessage());
              result = false;
          }
          if (result) {
              la.writeln(LogLevel.SYSTEM,
                      getClass().getName(),
                      "All permission info reloaded.");
          }
          return result;
      }
  }

  /**
   * Returns the cached map itself rather than a copy, so changes made through it affect the pool.
   */
  public TreeMap<String, PermissionInfoBean> getAll() {
    return permissions;
  }

  /**
   * Demo that stores three beans under the keys temp0~pwr0 through temp2~pwr2 and prints them in
   * key order.
   */
  public static void main(String[] args) {
    PermissionPool permissionPool = PermissionPool.getInstance();
    int size = 3;
    for (int i = 0; i < size; i++) {
      PermissionInfoBean bean = new PermissionInfoBean("D" + i, "P" + i);
      permissionPool.put("temp" + i, "pwr" + i, bean);
    }

    TreeMap<String, PermissionInfoBean> map = permissionPool.getAll();
    Set<String> keys = map.keySet();
    for (String key : keys) {
      System.out.println("Key: " + key + "\n" + map.get(key));
    }
  }

    /**
     * Set this before a reload so that the reload reads from this connection instead of the
     * default one.
     */
    public void setConnection(Connection conn) {
        this.conn = conn;
    }
}
