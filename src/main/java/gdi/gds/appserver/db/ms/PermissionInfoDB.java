package gdi.gds.appserver.db.ms;

import gdi.gds.appserver.beans.AppPermitBean;
import gdi.gds.appserver.beans.FeaturePermitBean;
import gdi.gds.appserver.beans.PermissionInfoBean;
import gdi.gds.appserver.beans.SectionPermitBean;
import gdi.gds.appserver.utils.SvrUtilities;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;

/**
 * SQL Server version of the permission table access. Every row of [dbo].[APPSVR_AccessPermission]
 * is keyed by DeptID, PowerID, AppID, SectionID and FeatureID. An "aALL" in a column marks a row
 * that applies to the whole level above it, so the row with all three lower columns "aALL" holds
 * the permit for the whole department and power pair.
 */
public class PermissionInfoDB
    extends gdi.gds.appserver.db.PermissionInfoDB
{

  public PermissionInfoDB(Connection c)
  {
    super(c);
  }


  /**
   * List all permissions of a department.
   * @param sDeptID String
   * @return PermissionInfoBean[]
   * @throws Exception
   */
  @Override
  public PermissionInfoBean[] getPermitsByDept(String sDeptID) throws
      Exception
  {
    // Only the department is filtered, so the result holds one bean per PowerID found for it.
    return list(-1, -1, processQuery(sDeptID, null, null, null, null));
  }


  /**
   * Permissions of a department for one power.
   * @param sDeptID String
   * @param sPowerID String
   * @return PermissionInfoBean
   * @throws Exception
   */
  @Override
  public PermissionInfoBean getPermitsByDeptNPower(String sDeptID,
                                                   String sPowerID) throws
      Exception
  {
    PermissionInfoBean[] arrayReturn =
        list(-1, -1,
             processQuery(sDeptID, sPowerID, null, null, null));
    // The clause filters on both department and power, and list groups by that same pair, so at
    // most one bean comes back.
    if (null != arrayReturn && arrayReturn.length > 0)
      return arrayReturn[0];
    else
      return null;
  }


  /**
   * Get application permit for an application.
   * @param sDeptID String
   * @param sPowerID String
   * @param sApplicationID String
   * @return AppPermitBean
   * @throws Exception
   */
  @Override
  public AppPermitBean getPermitsInApplication(String sDeptID, String sPowerID,
                                               String sApplicationID) throws
      Exception
  {
    PermissionInfoBean[] arrayReturn =
        list(-1, -1, processQuery(sDeptID, sPowerID, sApplicationID, null,
                                  null));
    // With AppID in the clause, the department-wide "aALL" row is not read. The bean's own permit
    // is therefore not set from the table, and only the requested application is in it.
    if (null == arrayReturn || arrayReturn.length <= 0) return null;
    return arrayReturn[0].getApplicationPermit(sApplicationID);
  }


  /**
   * Get section permit for a section in an application.
   * @param sDeptID String
   * @param sPowerID String
   * @param sApplicationID String
   * @param sSectionID String
   * @return SectionPermitBean
   * @throws Exception
   */
  @Override
  public SectionPermitBean getPermitsInSectionInApp(String sDeptID,
                                                    String sPowerID,
                                                    String sApplicationID,
                                                    String sSectionID) throws
      Exception
  {
    PermissionInfoBean[] arrayReturn =
        list(-1, -1, processQuery(sDeptID, sPowerID, sApplicationID,
                                  sSectionID, null));
    // Filtering on SectionID also leaves out the application row whose SectionID is "aALL". The
    // application permit built by list then comes only from section rows, which set it to "pR".
    if (null == arrayReturn || arrayReturn.length <= 0) return null;
    AppPermitBean apBean =
        arrayReturn[0].getApplicationPermit(sApplicationID);
    if (null != apBean)
      return apBean.getSection(sSectionID);
    else return null;
  }


  /**
   * Get feature permit for a feature in a section in an application.
   * @param sDeptID String
   * @param sPowerID String
   * @param sApplicationID String
   * @param sSectionID String
   * @param sFeatureID String
   * @return FeaturePermitBean
   * @throws Exception
   */
  @Override
  public FeaturePermitBean getPermitsInFeatureInSectionInApp(String sDeptID,
      String sPowerID,
      String sApplicationID, String sSectionID, String sFeatureID) throws
      Exception
  {
    PermissionInfoBean[] arrayReturn =
        list(-1, -1, processQuery(sDeptID, sPowerID, sApplicationID,
                                  sSectionID, sFeatureID));
    // Each level is checked for null before stepping down, because list only builds the levels
    // that matching rows reach.
    if (null == arrayReturn || arrayReturn.length <= 0) return null;
    AppPermitBean apBean =
        arrayReturn[0].getApplicationPermit(sApplicationID);
    SectionPermitBean spBean = null;
    if (null == apBean) return null;
    spBean = apBean.getSection(sSectionID);
    if (null == spBean) return null;

    return spBean.getFeature(sFeatureID);
  }


  /**
   * Pembuatan query untuk pengaksesan database, dipakai baik itu untuk seluruh departemen.
   * @param sDeptID String
   * @param sPowerID String
   * @param sApplicationID String
   * @param sSectionID String
   * @param sFeatureID String
   * @return String siap dipakai sebagai <code>WHERE</code>
   * @throws Exception
   */
  private String processQuery(String sDeptID, String sPowerID,
                              String sApplicationID, String sSectionID,
                              String sFeatureID)
      throws Exception
  {
    StringBuffer strReturn = new StringBuffer();

    // The department is required. Every other filter is optional and is left out of the clause
    // when SvrUtilities.isEmpty reports it empty.
    if (SvrUtilities.isEmpty(sDeptID))
      throw new Exception("Kode departemen tidak boleh kosong!");
    // For department D1 and power P1 the result is "WHERE
    // [dbo].[APPSVR_AccessPermission].[DeptID]='D1' AND
    // [dbo].[APPSVR_AccessPermission].[PowerID]='P1'".
    strReturn.append("WHERE [dbo].[APPSVR_AccessPermission]" +
                     ".[DeptID]='" + escapeQuote(sDeptID) +
                     "'");

    if (!SvrUtilities.isEmpty(sPowerID))
    {
      strReturn.append(" AND ");
      strReturn.append("[dbo].[APPSVR_AccessPermission]" +
                       ".[PowerID]='" + escapeQuote(sPowerID) +
                       "'");
    }

    if (!SvrUtilities.isEmpty(sApplicationID))
    {
      strReturn.append(" AND ");
      strReturn.append("[dbo].[APPSVR_AccessPermission]" +
                       ".[AppID]='" +
                       escapeQuote(sApplicationID) +
                       "'");
    }

    if (!SvrUtilities.isEmpty(sSectionID))
    {
      strReturn.append(" AND ");
      strReturn.append("[dbo].[APPSVR_AccessPermission]" +
                       ".[SectionID]='" + escapeQuote(sSectionID) +
                       "'");
    }

    if (!SvrUtilities.isEmpty(sFeatureID))
    {
      strReturn.append(" AND ");
      strReturn.append("[dbo].[APPSVR_AccessPermission]" +
                       ".[FeatureID]='" + escapeQuote(sFeatureID) +
                       "'");
    }

    return strReturn.toString();
  }


  /**
   * Gandakan tanda kutip tunggal agar nilai aman di dalam literal SQL.
   * @param sValue String
   * @return String
   */
  private static String escapeQuote(String sValue)
  {
    // Each single quote is doubled, so a value like O'Neil becomes O''Neil inside the quotes. A
    // null value stays null.
    return null == sValue ? null : sValue.replace("'", "''");
  }


  /**
   * List all application access rights.
   * @param nFrom int Mulai dari baris ke berapa, maksimal <b>startup</b>.
   * @param nTotal int Jumlah berikutnya, dengan <b>maksimal</b> sejumlah
   * <b>startup + total</b>.
   * @param sQuery String Query yang akan dijalankan.
   * @return PermissionInfoBean[]
   * @throws Exception
   */
  @Override
  public PermissionInfoBean[] list(int nFrom, int nTotal, String sQuery) throws
      Exception
  {
    PermissionInfoBean[] arrayReturn = null;
    HashMap hmapReturn = null;
    PermissionInfoBean bean = null;
    AppPermitBean appBean = null;
    SectionPermitBean sectionBean = null;
    FeaturePermitBean featureBean = null;
    String strDeptID = "";
    String strPowerID = "";
    String strApplicationID = "";
    String strSectionID = "";
    String strFeatureID = "";
    String strPermissionString = null;
    if (null == sQuery)
      sQuery = "";

    hmapReturn = new HashMap();

    // processQuery supplies only the WHERE text, or nothing, so the ORDER BY and then the text
    // from formLimit_MS are appended here in that order. The sort keeps all rows of one application,
    // and within it of one section, next to each other.
    sQuery += " ORDER BY " +
        "[dbo].[APPSVR_AccessPermission].[DeptID], " +
        "[dbo].[APPSVR_AccessPermission].[PowerID], " +
        "[dbo].[APPSVR_AccessPermission].[AppID], " +
        "[dbo].[APPSVR_AccessPermission].[SectionID], " +
        "[dbo].[APPSVR_AccessPermission].[FeatureID]";
    sQuery += formLimit_MS(nFrom, nTotal, sQuery);

    search("[dbo].[APPSVR_AccessPermission]", sQuery);
    while (rs.next())
    {
      strDeptID = rs.getString("DeptID");
      strPowerID = rs.getString("PowerID");
      strApplicationID = rs.getString("AppID");
      strSectionID = rs.getString("SectionID");
      strFeatureID = rs.getString("FeatureID");
      strPermissionString = rs.getString("Permission");
      // Beans are grouped by department and power joined with a tilde. For example, DeptID "D1"
      // and PowerID "P1" give the key "D1~P1", so every row of one pair adds to the same bean
      // whatever order the rows arrive in.
      bean = (PermissionInfoBean) hmapReturn.get(strDeptID + "~" + strPowerID);
      if (null == bean)
      {
        bean = new PermissionInfoBean(strDeptID, strPowerID);
        hmapReturn.put(strDeptID + "~" + strPowerID, bean);
      }

      //Jika semuanya sudah diset ALL maka yang dipakai hanya yang DeptID saja
      if (strApplicationID.equals("aALL") && strSectionID.equals("aALL") &&
          strFeatureID.equals("aALL"))
      {
        bean.setAllPermits(strPermissionString.split("~"));
      }

      // A row whose AppID is "aALL" stops here even when its section or feature is not "aALL".
      // Such a row adds nothing below the department and power level.
      if (strApplicationID.equals("aALL"))
        continue;
      // Every row of an application adds to that application's permit: the codes of the row's
      // permission when both section and feature are "aALL", and "pR" otherwise.
      appBean = bean.getApplicationPermit(strApplicationID);
      if (null == appBean)
      {
        appBean = new AppPermitBean(strApplicationID);
        bean.setApplicationPermit(appBean);
      }
      //Jika section dan feature ALL maka permit aplikasi diambil dari baris ini, selain itu permit default
      if (strSectionID.equals("aALL") && strFeatureID.equals("aALL"))
        appBean.setAllPermits(strPermissionString.split("~"));
      else appBean.setPermit("pR");

      if (strSectionID.equals("aALL"))
        continue;
      sectionBean = appBean.getSection(strSectionID);
      if (null == sectionBean)
      {
        sectionBean = new SectionPermitBean(strSectionID);
        appBean.setSection(sectionBean);
      }
      // This is the same rule one level down. A section row with FeatureID "aALL" adds the codes of
      // the row to the section permit, and any feature row adds "pR".
      if (strFeatureID.equals("aALL"))
        sectionBean.setAllPermits(strPermissionString.split("~"));
      else sectionBean.setPermit("pR");

      if (strFeatureID.equals("aALL"))
        continue;
      featureBean = sectionBean.getFeature(strFeatureID);
      if (null == featureBean)
      {
        featureBean = new FeaturePermitBean(strFeatureID);
        sectionBean.setFeature(featureBean);
      }
      featureBean.parsePermit(strPermissionString);
    }

    int nSize = hmapReturn.size();
    // When no row matches, the result is null rather than an empty array, and every getter above
    // checks for that.
    if (nSize > 0)
    {
      arrayReturn = new PermissionInfoBean[nSize];
      hmapReturn.values().toArray(arrayReturn);
    }
    finalize();
    return arrayReturn;
  }


  /**
   * Masukkan sekumpulan data <b>PERMISSION</b> secara <b>MANUAL</b> ke dalam database.
   * <b>WARNING :</b> <B>JANGAN SEKALI-SEKALI GUNAKAN METHOD INI DALAM EDITING!<br></b>
   * <b>Editing profil user dilakukan dengan fungsi UPDATE(PermissionInfoBean).</b>
   * @param permitSet PermissionInfoBean
   * @return int Jumlah baris yang ditambahkan.
   * @throws Exception
   */
  @Override
  public int insertOneSetOfPermit(PermissionInfoBean permitSet) throws
      Exception
  {
    AppPermitBean[] appBeans = null;
    synchronized (lock)
    {
      // SQL, stat and result are fields shared by every method, so they are used only inside
      // synchronized (lock).
      SQL =
          "INSERT INTO [dbo].[APPSVR_AccessPermission] (" +
          "[dbo].[APPSVR_AccessPermission].[DeptID], " +
          "[dbo].[APPSVR_AccessPermission].[PowerID], " +
          "[dbo].[APPSVR_AccessPermission].[AppID], " +
          "[dbo].[APPSVR_AccessPermission].[SectionID], " +
          "[dbo].[APPSVR_AccessPermission].[FeatureID], " +
          "[dbo].[APPSVR_AccessPermission].[Permission]) VALUES (?,?,?,?,?,?);";
      finalize();
      stat = conn.prepareStatement(SQL);
      result = 0;
      stat.setString(1, permitSet.getPermissionDept());
      stat.setString(2, permitSet.getPermissionPower());

      appBeans = permitSet.getAllApplicationPermits();
      // A set with no application permits is accepted only when it grants full access to all. In
      // that case appBeans may be null, since it is never read.
      if ( (null == appBeans || appBeans.length <= 0) &&
          !permitSet.canFullAccessAll())
        throw new Exception("Belum ada application permit yang diset!");
      if (null == permitSet.getPermitString())
        throw new Exception("Permit global harus diisi!");
      // Full access is stored as one row with AppID, SectionID and FeatureID all "aALL", which is
      // the row list reads into the bean's own permit. No application rows are written.
      if (permitSet.canFullAccessAll())
      {
        stat.setString(3, "aALL");
        stat.setString(4, "aALL");
        stat.setString(5, "aALL");
        stat.setString(6, permitSet.getPermitString());
        result = stat.executeUpdate();
        return result;
      }
      // Rows are written top-down: the application row with section and feature "aALL", then each
      // section row with feature "aALL", then each feature row. The checks run per item inside the
      // loop, after the rows of earlier items have already been executed.
      for (int t = 0; t < appBeans.length; t++)
      {
        SectionPermitBean[] secBeans = appBeans[t].getAllSections();
        if ( (null == secBeans || secBeans.length <= 0) && !appBeans[t].canFull())
          throw new Exception("Belum ada section permit yang diset!");
        if (null == appBeans[t].getPermitString())
          throw new Exception("Permit aplikasi harus diisi!");        
        stat.setString(3, appBeans[t].getApplicationID());
        stat.setString(4, "aALL");
        stat.setString(5, "aALL");
        stat.setString(6, appBeans[t].getPermitString());
        result += stat.executeUpdate();

        // This skip must stay before the section loop, because a full application may carry a null
        // section array, which the check above allows.
        if (appBeans[t].canFull())
          continue;
        for (int s = 0; s < secBeans.length; s++)
        {
          FeaturePermitBean[] featBeans = secBeans[s].getAllFeatures();
           if ( (null == featBeans || featBeans.length <= 0) && !secBeans[s].canFull())
            throw new Exception("Belum ada feature permit yang diset!");
          if (null == secBeans[s].getPermitString())
            throw new Exception("Permit section harus diisi!");            
          stat.setString(3, appBeans[t].getApplicationID());
          stat.setString(4, secBeans[s].getSectionID());
          stat.setString(5, "aALL");
          stat.setString(6, secBeans[s].getPermitString());
          result += stat.executeUpdate();

          // This skip must stay before the feature loop, because a full section may carry a null
          // feature array.
          if (secBeans[s].canFull())
            continue;
          for (int f = 0; f < featBeans.length; f++)
          {
              if (null == featBeans[f].getPermitString())
                throw new Exception("Permit fitur harus diisi!");
            stat.setString(3, appBeans[t].getApplicationID());
            stat.setString(4, secBeans[s].getSectionID());
            stat.setString(5, featBeans[f].getFeatureID());
            stat.setString(6, featBeans[f].getPermitString());
            result += stat.executeUpdate();
          }
        }
      }
      return result;
    }
  }


  /**
   * Masukkan satu set data <b>PERMISSION</b> tanpa menghapus yang sudah ada secara <b>MANUAL</b>
   * khusus untuk application access ke dalam database.
   * <b>WARNING :</b> <B>JANGAN SEKALI-SEKALI GUNAKAN METHOD INI DALAM EDITING!<br></b>
   * <b>Editing profil user dilakukan dengan fungsi UPDATE(PermissionInfoBean).</b>
   * @param sDeptID String
   * @param sPowerID String
   * @param applicationPermit AppPermitBean
   * @return int Jumlah baris yang ditambahkan.
   * @throws Exception
   */
  @Override
  public int insertOneSetOfApplicationPermit(String sDeptID, String sPowerID,
                                             AppPermitBean applicationPermit) throws
      Exception
  {
    synchronized (lock)
    {
      SQL =
          "INSERT INTO [dbo].[APPSVR_AccessPermission] (" +
          "[dbo].[APPSVR_AccessPermission].[DeptID], " +
          "[dbo].[APPSVR_AccessPermission].[PowerID], " +
          "[dbo].[APPSVR_AccessPermission].[AppID], " +
          "[dbo].[APPSVR_AccessPermission].[SectionID], " +
          "[dbo].[APPSVR_AccessPermission].[FeatureID], " +
          "[dbo].[APPSVR_AccessPermission].[Permission]) VALUES (?,?,?,?,?,?);";
      finalize();
      stat = conn.prepareStatement(SQL);
      result = 0;
      stat.setString(1, sDeptID);
      stat.setString(2, sPowerID);

      if (null == applicationPermit)
         throw new Exception("Belum ada application permit yang diset!");
      if (null == applicationPermit.getPermitString())
        throw new Exception("Permit global harus diisi!");
      stat.setString(3, applicationPermit.getApplicationID());
      stat.setString(4, "aALL");
      stat.setString(5, "aALL");
      stat.setString(6, applicationPermit.getPermitString());
      result += stat.executeUpdate();

      // A full application is written as its single row, and its sections are not read.
      if (applicationPermit.canFull())
         return result;
        SectionPermitBean[] secBeans = applicationPermit.getAllSections();
        if ( (null == secBeans || secBeans.length <= 0) && !applicationPermit.canFull())
           throw new Exception("Belum ada section permit yang diset!");
        for (int s = 0; s < secBeans.length; s++)
        {
          if (null == secBeans[s].getPermitString())
            throw new Exception("Permit section harus diisi!");
          stat.setString(3, applicationPermit.getApplicationID());
          stat.setString(4, secBeans[s].getSectionID());
          stat.setString(5, "aALL");
          stat.setString(6, secBeans[s].getPermitString());
          result += stat.executeUpdate();

          if (secBeans[s].canFull())
            continue;
         FeaturePermitBean[] featBeans = secBeans[s].getAllFeatures();
        // Unlike insertOneSetOfPermit, a section with no features and no full access is not
        // rejected here; only its section-level row is written.
        if ( (null == featBeans || featBeans.length <= 0) && !secBeans[s].canFull())
           continue;
          for (int f = 0; f < featBeans.length; f++)
          {
            if (null == featBeans[f].getPermitString())
              throw new Exception("Permit fitur harus diisi!");
            stat.setString(3, applicationPermit.getApplicationID());
            stat.setString(4, secBeans[s].getSectionID());
            stat.setString(5, featBeans[f].getFeatureID());
            stat.setString(6, featBeans[f].getPermitString());
            result += stat.executeUpdate();
          }
        }
      return result;
    }
  }


  /**
   * Masukkan satu set data <b>PERMISSION</b> tanpa menghapus yang sudah ada secara <b>MANUAL</b>
   * khusus untuk section access ke dalam database.
   * <b>WARNING :</b> <B>JANGAN SEKALI-SEKALI GUNAKAN METHOD INI DALAM EDITING!<br></b>
   * <b>Editing profil user dilakukan dengan fungsi UPDATE(PermissionInfoBean).</b>
   * @param sDeptID String
   * @param sPowerID String
   * @param sAppID String
   * @param sectionPermit SectionPermitBean
   * @throws Exception
   * @return int
   */
  @Override
  public int insertOneSetOfSectionPermit(String sDeptID, String sPowerID,
                                         String sAppID,
                                         SectionPermitBean sectionPermit) throws
      Exception
  {
    synchronized (lock)
    {
      SQL =
          "INSERT INTO [dbo].[APPSVR_AccessPermission] (" +
          "[dbo].[APPSVR_AccessPermission].[DeptID], " +
          "[dbo].[APPSVR_AccessPermission].[PowerID], " +
          "[dbo].[APPSVR_AccessPermission].[AppID], " +
          "[dbo].[APPSVR_AccessPermission].[SectionID], " +
          "[dbo].[APPSVR_AccessPermission].[FeatureID], " +
          "[dbo].[APPSVR_AccessPermission].[Permission]) VALUES (?,?,?,?,?,?);";
      finalize();
      stat = conn.prepareStatement(SQL);
      result = 0;
      stat.setString(1, sDeptID);
      stat.setString(2, sPowerID);

      if (null == sectionPermit)
         throw new Exception("Belum ada application permit yang diset!");
      if (null == sectionPermit.getPermitString())
        throw new Exception("Permit global harus diisi!");
      // The feature check runs before any insert, so a rejected section writes no row.
      FeaturePermitBean[] featBeans = sectionPermit.getAllFeatures();
      if ( (null == featBeans || featBeans.length <= 0) &&
          !sectionPermit.canFull())
         throw new Exception("Belum ada feature permit yang diset!");
      stat.setString(3, sAppID);
      stat.setString(4, sectionPermit.getSectionID());
      stat.setString(5, "aALL");
      stat.setString(6, sectionPermit.getPermitString());
      result += stat.executeUpdate();

      if (sectionPermit.canFull())
         return result;


      for (int f = 0; f < featBeans.length; f++)
      {
        if (null == featBeans[f].getPermitString())
          throw new Exception("Permit fitur harus diisi!");
        stat.setString(3, sAppID);
        stat.setString(4, sectionPermit.getSectionID());
        stat.setString(5, featBeans[f].getFeatureID());
        stat.setString(6, featBeans[f].getPermitString());
        result += stat.executeUpdate();
      }
      return result;
    }
  }


  /**
   * Khusus untuk feature access ke dalam database tanpa menghapus yang sudah ada.
   * <b>WARNING :</b> <B>JANGAN SEKALI-SEKALI GUNAKAN METHOD INI DALAM EDITING!<br></b>
   * <b>Editing profil user dilakukan dengan fungsi UPDATE(PermissionInfoBean).</b>
   * @param sDeptID String
   * @param sPowerID String
   * @param sAppID String
   * @param sSectionID String
   * @param featurePermit FeaturePermitBean
   * @throws Exception
   * @return int
   */
  @Override
  public int insertOneSetOfFeaturePermit(String sDeptID, String sPowerID,
                                         String sAppID, String sSectionID,
                                         FeaturePermitBean featurePermit) throws
      Exception
  {
    synchronized (lock)
    {
      SQL =
          "INSERT INTO [dbo].[APPSVR_AccessPermission] (" +
          "[dbo].[APPSVR_AccessPermission].[DeptID], " +
          "[dbo].[APPSVR_AccessPermission].[PowerID], " +
          "[dbo].[APPSVR_AccessPermission].[AppID], " +
          "[dbo].[APPSVR_AccessPermission].[SectionID], " +
          "[dbo].[APPSVR_AccessPermission].[FeatureID], " +
          "[dbo].[APPSVR_AccessPermission].[Permission]) VALUES (?,?,?,?,?,?);";
      finalize();
      stat = conn.prepareStatement(SQL);
      result = 0;
      stat.setString(1, sDeptID);
      stat.setString(2, sPowerID);

      if (null == featurePermit)
        throw new Exception("Belum ada application permit yang diset!");
      if (null == featurePermit.getPermitString())
        throw new Exception("Permit global harus diisi!");
      // Only the feature row itself is written. No application or section row is added for it.
      stat.setString(3, sAppID);
      stat.setString(4, sSectionID);
      stat.setString(5, featurePermit.getFeatureID());
      stat.setString(6, featurePermit.getPermitString());
      result += stat.executeUpdate();

      return result;
    }
  }


  /**
   * Update seluruh permission yang ada.
   * <b>WARNING :</b> <B>JANGAN GUNAKAN UNTUK MENAMBAH DATA BARU, UNTUK
   * MENAMBAH GUNAKAN <br><code>INSERT(PermissionInfoBean).</code></b><br>
   * <b>Editing profil user dilakukan dengan fungsi UPDATE(PermissionInfoBean).</b>
   * @param permit PermissionInfoBean
   * @throws Exception
   * @return int
   */
  @Override
  public int update(PermissionInfoBean permit) throws Exception
  {
    synchronized (lock)
    {
      int delResult = -1;
      // The delete and the insert run under one hold of lock. Java locks are reentrant, so the
      // nested synchronized blocks in delete and insertOneSetOfPermit do not block this thread.
      // Other users of lock cannot run between the two steps.
      delResult = delete(permit.getPermissionDept(), permit.getPermissionPower());
      // executeUpdate returns a count of zero or more, so the insert also runs when nothing was
      // deleted.
      if (delResult > -1)
        delResult = insertOneSetOfPermit(permit);
      return delResult;
    }
  }


  /**
   * Update seluruh permission untuk yang ada hubungannya dengan aplikasi
   * <b>WARNING :</b> <B>JANGAN GUNAKAN UNTUK MENAMBAH DATA BARU, UNTUK
   * MENAMBAH GUNAKAN <br><code>INSERT(PermissionInfoBean).</code></b><br>
   * <b>Editing profil user dilakukan dengan fungsi UPDATE(PermissionInfoBean).</b>
   * @param sDeptID String
   * @param sPowerID String
   * @param appBean AppPermitBean
   * @throws Exception
   * @return int
   */
  @Override
  public int updateAppPermits(String sDeptID, String sPowerID,
                              AppPermitBean appBean) throws Exception
  {
    synchronized (lock)
    {
      int delNInsert = 0;
      // A null bean returns -1 before anything is deleted.
      if (null == appBean) return -1;
      // Deleting by AppID removes the application row together with all its section and feature
      // rows, since they carry the same AppID.
      delNInsert = deleteAppPermits(sDeptID, sPowerID, appBean.getApplicationID());
      if (delNInsert > -1)
        delNInsert = insertOneSetOfApplicationPermit(sDeptID, sPowerID, appBean);
      return delNInsert;
    }
  }


  /**
   * <b>WARNING :</b> <B>JANGAN GUNAKAN UNTUK MENAMBAH DATA BARU, UNTUK
   * MENAMBAH GUNAKAN <br><code>INSERT(PermissionInfoBean).</code></b><br>
   * <b>Editing profil user dilakukan dengan fungsi UPDATE(PermissionInfoBean).</b>
   * @param sDeptID String
   * @param sPowerID String
   * @param sAppID String
   * @param sectionPermit SectionPermitBean
   * @throws Exception
   * @return int
   */
  @Override
  public int updateSectionPermits(String sDeptID, String sPowerID,
                                  String sAppID,
                                  SectionPermitBean sectionPermit) throws
      Exception
  {
    synchronized (lock)
    {
      int delNInsert = 0;
      // A null bean returns -1 before anything is deleted.
      if (null == sectionPermit) return -1;
      
      // This removes the section row and all its feature rows, which share the AppID and
      // SectionID.
      delNInsert = deleteSectionPermits(sDeptID, sPowerID, sAppID, sectionPermit.getSectionID());
      if (delNInsert > -1)
        delNInsert = insertOneSetOfSectionPermit(sDeptID, sPowerID, sAppID, sectionPermit);
      return delNInsert;
    }
  }


  /**
   * <b>WARNING :</b> <B>JANGAN GUNAKAN UNTUK MENAMBAH DATA BARU, UNTUK
   * MENAMBAH GUNAKAN <br><code>INSERT(PermissionInfoBean).</code></b><br>
   * <b>Editing profil user dilakukan dengan fungsi UPDATE(PermissionInfoBean).</b>
   * @param sDeptID String
   * @param sPowerID String
   * @throws SQLException
   * @return int
   */
  @Override
  public int delete(String sDeptID, String sPowerID) throws
      SQLException
  {
    synchronized (lock)
    {
      // This removes every row of the pair, from the "aALL" row down to each feature row.
      SQL =
          "DELETE FROM [dbo].[APPSVR_AccessPermission] " +
          "WHERE " +
          "[dbo].[APPSVR_AccessPermission].[DeptID]=? AND " +
          "[dbo].[APPSVR_AccessPermission].[PowerID]=?;";
      finalize();
      stat = conn.prepareStatement(SQL);
      stat.setString(1, sDeptID);
      stat.setString(2, sPowerID);
      return stat.executeUpdate();
    }
  }


  /**
   * <b>WARNING :</b> <B>JANGAN GUNAKAN UNTUK MENAMBAH DATA BARU, UNTUK
   * MENAMBAH GUNAKAN <br><code>INSERT(PermissionInfoBean).</code></b><br>
   * @param sDeptID String
   * @param sPowerID String
   * @throws SQLException
   * @return int
   */
  @Override
  public int deleteFullPermit(String sDeptID, String sPowerID) throws
      SQLException
  {
    synchronized (lock)
    {
      SQL =
          "DELETE FROM [dbo].[APPSVR_AccessPermission] " +
          "WHERE " +
          "[dbo].[APPSVR_AccessPermission].[DeptID]=? AND " +
          "[dbo].[APPSVR_AccessPermission].[PowerID]=? AND " +
          "[dbo].[APPSVR_AccessPermission].[AppID]=? AND " +
          "[dbo].[APPSVR_AccessPermission].[SectionID]=? AND " +
          "[dbo].[APPSVR_AccessPermission].[FeatureID]=?;";
      finalize();
      stat = conn.prepareStatement(SQL);
      stat.setString(1, sDeptID);
      stat.setString(2, sPowerID);
      // Only the row with all three columns "aALL" is removed. The application, section and
      // feature rows of the pair stay.
      stat.setString(3, "aALL");
      stat.setString(4, "aALL");
      stat.setString(5, "aALL");
      return stat.executeUpdate();
    }
  }


  /**
   * <b>WARNING :</b> <B>JANGAN GUNAKAN UNTUK MENAMBAH DATA BARU, UNTUK
   * MENAMBAH GUNAKAN <br><code>INSERT(PermissionInfoBean).</code></b><br>
   * @param sDeptID String
   * @param sPowerID String
   * @param sAppID String
   * @throws SQLException
   * @return int
   */
  @Override
  public int deleteAppPermits(String sDeptID, String sPowerID, String sAppID) throws
      SQLException
  {
    synchronized (lock)
    {
      SQL =
          "DELETE FROM [dbo].[APPSVR_AccessPermission] " +
          "WHERE " +
          "[dbo].[APPSVR_AccessPermission].[DeptID]=? AND " +
          "[dbo].[APPSVR_AccessPermission].[PowerID]=? AND " +
          "[dbo].[APPSVR_AccessPermission].[AppID]=?;";
      finalize();
      stat = conn.prepareStatement(SQL);
      stat.setString(1, sDeptID);
      stat.setString(2, sPowerID);
      stat.setString(3, sAppID);
      return stat.executeUpdate();
    }
  }


  /**
   * <b>WARNING :</b> <B>JANGAN GUNAKAN UNTUK MENAMBAH DATA BARU, UNTUK
   * MENAMBAH GUNAKAN <br><code>INSERT(PermissionInfoBean).</code></b><br>
   * @param sDeptID String
   * @param sPowerID String
   * @param sAppID String
   * @param sSectionID String
   * @throws SQLException
   * @return int
   */
  @Override
  public int deleteSectionPermits(String sDeptID, String sPowerID, String sAppID,
                           String sSectionID) throws SQLException
  {
    synchronized (lock)
    {
      SQL =
          "DELETE FROM [dbo].[APPSVR_AccessPermission] " +
          "WHERE " +
          "[dbo].[APPSVR_AccessPermission].[DeptID]=? AND " +
          "[dbo].[APPSVR_AccessPermission].[PowerID]=? AND " +
          "[dbo].[APPSVR_AccessPermission].[AppID]=? AND " +
          "[dbo].[APPSVR_AccessPermission].[SectionID]=?;";
      finalize();
      stat = conn.prepareStatement(SQL);
      stat.setString(1, sDeptID);
      stat.setString(2, sPowerID);
      stat.setString(3, sAppID);
      stat.setString(4, sSectionID);
      return stat.executeUpdate();
    }
  }
}
