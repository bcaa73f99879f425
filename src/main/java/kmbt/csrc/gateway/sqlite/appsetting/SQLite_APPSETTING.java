/*
 * Builds the two SQL strings for the app-setting table from the constants in SQLite_AppSettingDef:
 * a CREATE TABLE statement and a SELECT of every key/value row. Neither method runs SQL; each only
 * formats text. On any exception each logs an error with its own numeric code and returns null, so
 * callers must check for null before executing.
 */
package kmbt.csrc.gateway.sqlite.appsetting;

import kmbt.csrc.gateway.log.DCALogManager;
import kmbt.csrc.gateway.sqlite.appsetting.SQLite_AppSettingDef.AppSettingSQLiteTbl;

public class SQLite_APPSETTING {

    public String createAppSettingTableQurey() {
        try {
            StringBuilder sbQuery = new StringBuilder();
            // The KEY column comes out as "KEY TEXT PRIMARY KEY NOT NULL". VALUE's constraint
            // fields are passed null-first, then key, the reverse of KEY's order.
            sbQuery.append(String.format("CREATE TABLE %s (%s %s %s %s, %s %s %s %s)",
                        AppSettingSQLiteTbl.APP_SETTING.TBL_NAME,
                        AppSettingSQLiteTbl.APP_SETTING.FLD_INFO.KEY.NAME,
                        AppSettingSQLiteTbl.APP_SETTING.FLD_INFO.KEY.TYPE,
                        AppSettingSQLiteTbl.APP_SETTING.FLD_INFO.KEY.KEY_CONSTRAINT,
                        AppSettingSQLiteTbl.APP_SETTING.FLD_INFO.KEY.NULL_CONSTRAINT,
                        AppSettingSQLiteTbl.APP_SETTING.FLD_INFO.VALUE.NAME,
                        AppSettingSQLiteTbl.APP_SETTING.FLD_INFO.VALUE.TYPE,
                        AppSettingSQLiteTbl.APP_SETTING.FLD_INFO.VALUE.NULL_CONSTRAINT,
                        AppSettingSQLiteTbl.APP_SETTING.FLD_INFO.VALUE.KEY_CONSTRAINT));
            return sbQuery.toString();
        } catch (Exception ex) {
            DCALogManager.Error("20012:Exception occured!", 20012, ex);
        }
        return null;

    }

    public String getAppSettingInfoQuery() {
        try {
            StringBuilder sbQuery = new StringBuilder();
            // Column and table names are wrapped in double quotes here but left bare in the CREATE
            // statement; both refer to the same identifiers.
            sbQuery.append(String.format("SELECT \"%s\", \"%s\" FROM \"%s\"",
                    AppSettingSQLiteTbl.APP_SETTING.FLD_INFO.KEY.NAME,
                    AppSettingSQLiteTbl.APP_SETTING.FLD_INFO.VALUE.NAME,
                    AppSettingSQLiteTbl.APP_SETTING.TBL_NAME));
            return sbQuery.toString();
        } catch (Exception ex) {
            DCALogManager.Error("20013:Exception occured!", 20013, ex);
        }
        return null;

    }
}
