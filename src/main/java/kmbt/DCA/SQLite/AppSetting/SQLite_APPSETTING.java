/*
 * Builds SQL text for a two-column key/value table named APP_SETTING: its CREATE statement, a
 * select of all rows, a batched insert-or-replace and a delete by a list of keys. The methods only
 * return strings, and running them is left to the caller. Invalid input or an exception yields
 * null, with the reason stored in the shared error field.
 */
package kmbt.DCA.SQLite.AppSetting;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kmbt.DCA.Common.ErrorInfo;

public class SQLite_APPSETTING {
    /**
     * Error from the most recent failing call; successful calls leave it unchanged.
     */
    private ErrorInfo m_objErrorInfo;

    public ErrorInfo getErrorInfo() {
        return m_objErrorInfo;
    }

    public String createAppSettingTableQurey() {
        try {
            StringBuilder sbQuery = new StringBuilder();

            // Empty strings fill the last two placeholders so VALUE gets no constraints, giving
            // "CREATE TABLE APP_SETTING (KEY TEXT PRIMARY KEY NOT NULL, VALUE TEXT  )".
            sbQuery.append(String.format("CREATE TABLE %s (%s %s %s %s, %s %s %s %s)",
                    // Table name
                    "APP_SETTING",

                    // Field 1: key
                    "KEY", "TEXT", "PRIMARY KEY", "NOT NULL",

                    // Field 2: value
                    "VALUE", "TEXT", "", "")

            );

            return sbQuery.toString();
        }
        catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(23000, ex);
            return null;
        }

    }

    public String getAppSettingInfoQuery() {
        StringBuilder sbQuery = null;
        try {
            sbQuery = new StringBuilder();

            // Identifiers are double-quoted, producing SELECT "KEY", "VALUE" FROM "APP_SETTING".
            sbQuery.append(String.format("SELECT \"%s\", \"%s\" FROM \"%s\"",

            "KEY",

                    "VALUE",

                    "APP_SETTING"

            ));

            return sbQuery.toString();

        }
        catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(23001, ex);
            return null;
        }

    }

    public String getAppSettingInsertUpdateQuery(HashMap<String, String> hmAppSettingData) {
        String sQuery = "";
        String sCommaSeparator = ", ";
        StringBuilder objValues = new StringBuilder();

        try {
            if (hmAppSettingData == null) {
                m_objErrorInfo = new ErrorInfo(23002,
                        "getAppSettingInsertUpdateQuery: Invalid input parameter(hmAppSettingData = null)");
                return null;
            }

            if (hmAppSettingData.size() <= 0) {
                m_objErrorInfo = new ErrorInfo(23003,
                        "getAppSettingInsertUpdateQuery: Input hashmap is empty: hmAppSettingData.size() <= 0)");
                return null;
            }

            Map.Entry<String, String> pairs;
            // iterate all
            Iterator<Map.Entry<String, String>> objIterator = hmAppSettingData.entrySet().iterator();

            while (objIterator.hasNext()) {
                pairs = objIterator.next();
                // Each entry becomes a pair such as ("k", "v"), with embedded double quotes
                // doubled; a null key becomes the text "null" through String.valueOf, and a null
                // value becomes empty.
                objValues
                        .append(String.format("(\"%s\", \"%s\")", String.valueOf(pairs.getKey()).replace("\"", "\"\""),
                                (pairs.getValue() == null) ? "" : pairs.getValue().replace("\"", "\"\"")));

                // The separator goes only between pairs: entries a→x and b→y give ("a", "x"),
                // ("b", "y").
                if (objIterator.hasNext()) {
                    objValues.append(sCommaSeparator);
                }
            }

            // All rows go in one statement; because KEY is the primary key, OR REPLACE overwrites
            // any row whose key already exists instead of failing.
            sQuery = sQuery
                    + String.format("INSERT OR REPLACE INTO \"%s\" (\"%s\", \"%s\") VALUES %s",

                    "APP_SETTING",

                    "KEY", "VALUE",

                    objValues.toString()

            );

            return sQuery;

        }
        catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(23004, ex);
            return null;

        }

    }
    public String GetRemoveUnnecessoryFieldsFromAppSettingQuery(List<String> lstFields) {
        try {
            if (lstFields == null || lstFields.size() < 1) {
                m_objErrorInfo = new ErrorInfo(23846,
                        "GetRemoveUnnecessoryFieldsFromAppSettingQuery: Invalid input parameter(llstFields == null || lstFields.size() < 1)");
                return null;
            }

            StringBuilder sbFieldsToRemoved = null;
            for (String sField : lstFields) {
                // The first element creates the builder and opens the parenthesis; every later
                // element is preceded by a comma.
                if (sbFieldsToRemoved == null) {
                    sbFieldsToRemoved = new StringBuilder();
                    sbFieldsToRemoved.append("(");
                }
                else {
                    sbFieldsToRemoved.append(", ");
                }

                // Single quotes are doubled, so it's becomes 'it''s'; a null element becomes
                // 'null'.
                sbFieldsToRemoved.append("'" + String.valueOf(sField).replace("'", "''") + "'");
            }
            // The size check above guarantees the loop ran at least once, so the builder exists
            // here.
            sbFieldsToRemoved.append(")");

            StringBuilder sbQuery = new StringBuilder();

            // For keys a and b this yields DELETE FROM "APP_SETTING" WHERE "KEY" IN ('a', 'b').
            sbQuery.append(String.format("DELETE FROM \"%s\" WHERE \"%s\" IN %s",

                    "APP_SETTING",

                    "KEY",

                    sbFieldsToRemoved.toString()

            ));

            return sbQuery.toString();
        }
        catch (Exception ex) {

            m_objErrorInfo = new ErrorInfo(23847, ex);
            return null;
        }

    }

}
