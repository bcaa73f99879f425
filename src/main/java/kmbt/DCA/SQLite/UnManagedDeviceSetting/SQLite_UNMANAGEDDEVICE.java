/*
 * Builds SQL statement text for the UNMANAGED_DEVICE_INFO table and returns it as plain strings.
 * No method here opens a database or runs anything, so callers pass the returned text to their own
 * SQLite executor. Each method fills a fixed table and column set through String.format, escapes
 * text values with quoteEscape, and passes SNMPv3 passwords through PasswordAdapter.marshal first.
 * No method throws: each one catches any exception, stores an ErrorInfo with its own code in the
 * shared m_objErrorInfo field, and returns null. A caller must therefore test for null before
 * reading getErrorInfo.
 */
package kmbt.DCA.SQLite.UnManagedDeviceSetting;

import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.UnManagedDeviceSetting.UnManagedDeviceInfoItem;
import kmbt.DCA.File.XmlAdapters.PasswordAdapter;

/**
 * Builds the SQLite queries for the UnManaged Device Info table.
 */
public class SQLite_UNMANAGEDDEVICE
{
    /**
     * Holds the ErrorInfo of the latest failure of any builder on this instance. It is only ever
     * assigned and never cleared, so it keeps reporting an old error after later calls succeed.
     * Because every method shares this one field, an instance used from several threads can report
     * another call's error.
     */
    private ErrorInfo m_objErrorInfo;

    public ErrorInfo getErrorInfo() {
        // Meaningful only right after a builder has returned null. A non-null query says nothing
        // about this value, which may be left over from an earlier failure.
        return m_objErrorInfo;
    }

    /**
    * Doubles the double quotes in a value written between double quotes in a query.
    */
    private static String quoteEscape(Object value)
    {
        // Accepts any object through toString and doubles each double quote, which keeps a quote
        // inside a double-quoted token. For example, ab"c becomes ab""c, and after the callers
        // wrap it, "ab""c". A null input returns null, and String.format writes that as the four
        // letters null. So a null field that the caller does not test first appears in the query
        // as "null"; only host name, location and, in the insert and full updates, manufacture
        // are tested.
        return value == null ? null : value.toString().replace("\"", "\"\"");
    }

    /**
    * Constructor.
    */
    public SQLite_UNMANAGEDDEVICE()
    {
    }

    /**
    * Gets the query creating the UnManaged Device information table.
    */
    public String createUnManagedDeviceInfoTableQurey()
    {
        try
        {
            /*
            * Create the query like:
            *
            * CREATE TABLE UNMANAGED_DEVICE_INFO
            * (MAC_ADDRESS TEXT PRIMARY KEY NOT NULL, DEVICE_ID TEXT,
            * SERIAL_NUMBER TEXT NOT NULL, DEVICE_ADDRESS TEXT ,
            * SYS_OBJ_ID TEXT , PRODUCT TEXT , SNMP_PORT_NO INTEGER, SNMP_COMM_TYPE INTEGER ,
            * SNMPV1_COMMUNITY_NAME TEXT , SNMPV3_USER_NAME TEXT ,
            * SNMPV3_CONTEXT_NAME  TEXT , SNMPV3_SECURITY_LEVEL  INTEGER, SNMPV3_AUTH_PROTOCOL  INTEGER,
            * SNMPV3_AUTH_PASSWORD  TEXT , SNMPV3_PRIVACY_PROTOCOL  INTEGER,
            * SNMPV3_PRIVACY_PASSWORD  TEXT, DEVICE_HOST_NAME  TEXT, DEVICE_LOCATION TEXT, MANUFACTURE TEXT)
            */

            StringBuilder sbQuery = new StringBuilder();

            // Every column takes four arguments: name, type, key clause and null clause. A column
            // with no constraints passes two empty strings, so DEVICE_ID yields "DEVICE_ID TEXT  "
            // with two trailing spaces, which SQLite ignores. One table name plus 19 columns times
            // 4 gives 77 arguments, and they must match the placeholders. A missing argument
            // throws and lands in the catch, while extra arguments are silently ignored. Only
            // MAC_ADDRESS is the primary key, and only it and SERIAL_NUMBER are NOT NULL, so
            // DEVICE_ID may repeat across rows.
            sbQuery.append(String.format("CREATE TABLE %s (%s %s %s %s, %s %s %s %s, %s %s %s %s, %s %s %s %s, %s %s %s %s, %s %s %s %s, %s %s %s %s, %s %s %s %s, %s %s %s %s, %s %s %s %s, %s %s %s %s, %s %s %s %s, %s %s %s %s, %s %s %s %s, %s %s %s %s, %s %s %s %s, %s %s %s %s, %s %s %s %s, %s %s %s %s)",
                "UNMANAGED_DEVICE_INFO", "MAC_ADDRESS", "TEXT", "PRIMARY KEY", "NOT NULL",
                "DEVICE_ID", "TEXT", "", "",
                "SERIAL_NUMBER", "TEXT", "", "NOT NULL",
                "DEVICE_ADDRESS", "TEXT", "", "",
                "SYS_OBJ_ID", "TEXT", "", "",
                "PRODUCT", "TEXT", "", "",
                "SNMP_PORT_NO", "INTEGER", "", "",
                "SNMP_COMM_TYPE", "INTEGER", "", "",
                "SNMPV1_COMMUNITY_NAME", "TEXT", "", "",
                "SNMPV3_USER_NAME", "TEXT", "", "",
                "SNMPV3_CONTEXT_NAME", "TEXT", "", "",
                "SNMPV3_SECURITY_LEVEL", "INTEGER", "", "",
                "SNMPV3_AUTH_PROTOCOL", "INTEGER", "", "",
                "SNMPV3_AUTH_PASSWORD", "TEXT", "", "",
                "SNMPV3_PRIVACY_PROTOCOL", "INTEGER", "", "",
                "SNMPV3_PRIVACY_PASSWORD", "TEXT", "", "",
                "DEVICE_HOST_NAME", "TEXT", "", "",
                "DEVICE_LOCATION", "TEXT", "", "",
                "MANUFACTURE", "TEXT", "", ""));

            /* Return*/
            return sbQuery.toString();
        }
        catch (Exception ex)
        {
            // The caller sees this failure only as a null return followed by this stored error.
            // The exception itself is not rethrown.
            m_objErrorInfo = new ErrorInfo(23141, ex);

            return null;
        }
    }

    /**
    * Gets the query for getting data from the UnManaged Device Info table.
    */
     public String getUnManagedDeviceInfo()
     {
        try
        {
            StringBuilder sbQuery = new StringBuilder();

            // Returns every column of every row, with no ORDER BY, so row order is whatever SQLite
            // yields. Columns come back in table order, and columns added later by the ALTER
            // builders sit after those from the CREATE, so a reader that indexes columns by
            // position depends on that order.
            sbQuery.append(String.format("SELECT * FROM \"%s\"",
                "UNMANAGED_DEVICE_INFO"));

            /* Return*/
            return sbQuery.toString();
        }
        catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(23142, ex);
            return null;
        }
     }

     /**
    * Gets the query for adding data to UnManaged Device Info.
    * @param objUnmanagedDevInfoItem the UnManaged Device Info item to add
    */
    public String getUnManagedDeviceAddInfoQuery(UnManagedDeviceInfoItem objUnmanagedDevInfoItem)
    {
       try
       {
            /*
             * Create the query like:
             *
             * INSERT INTO "UNMANAGED_DEVICE_INFO" ("MAC_ADDRESS", "DEVICE_ID", "SERIAL_NUMBER", "DEVICE_ADDRESS",
             * "SYS_OBJ_ID", "PRODUCT", "SNMP_PORT_NO", "SNMP_COMM_TYPE", "SNMPV1_COMMUNITY_NAME",
             * "SNMPV3_USER_NAME", "SNMPV3_CONTEXT_NAME", "SNMPV3_SECURITY_LEVEL", "SNMPV3_AUTH_PROTOCOL",
             * "SNMPV3_AUTH_PASSWORD", "SNMPV3_PRIVACY_PROTOCOL", "SNMPV3_PRIVACY_PASSWORD", "DEVICE_HOST_NAME",
             * "DEVICE_LOCATION", "MANUFACTURE") VALUES (...)
             *
             */

           StringBuilder sbQuery = new StringBuilder();
           // The values are built apart from the column list so that the parenthesised list can
           // fill the INSERT's final %s. Its 19 entries must stay in the same order as the 19
           // column names that follow.
           StringBuilder sbValues = new StringBuilder();

           // One adapter serves both SNMPv3 password fields in this call. The stored value is
           // marshal's result, escaped like any other text.
           PasswordAdapter objAdapter = new PasswordAdapter();

           /* Validate objUnmanagedDevInfoItem */
           if (objUnmanagedDevInfoItem == null)
           {
                // Set the error information
                m_objErrorInfo = new ErrorInfo(23151,
                    "getUnManagedDeviceAddInfoQuery- Invalid input parameter(objUnmanagedDevInfoItem = null)");

                // Only the item itself is checked here. A null field inside it is written as
                // described at quoteEscape, and a null link in the SNMP setting chain throws into
                // the catch.
                return null;
           }

           // Text columns are wrapped in double quotes. Port, comm type, security level, auth
           // protocol and privacy control are written bare with %d, from the port getter or from
           // getIndex(). Host name and location use a bare %s because the argument already carries
           // its own quotes or the keyword NULL: a location of Lab 2 yields "Lab 2", and a null
           // one yields NULL. With port 161 and comm type index 1 the list reads (..., 161, 1,
           // ...). In the INSERT below, %S upper-cases its argument, which leaves the already
           // upper-case column names unchanged.
           sbValues.append(String.format("(\"%s\", \"%s\", \"%s\", \"%s\", \"%s\", \"%s\", %d, %d, \"%s\", \"%s\", \"%s\", %d, %d, \"%s\", %d, \"%s\", %s, %s, %s)",
           quoteEscape(objUnmanagedDevInfoItem.getMacAddress()),
           quoteEscape(objUnmanagedDevInfoItem.getDeviceID()),
           quoteEscape(objUnmanagedDevInfoItem.getSerialNumber()),
           quoteEscape(objUnmanagedDevInfoItem.getDeviceAddress()),
           quoteEscape(objUnmanagedDevInfoItem.getSysObjectID()),
           quoteEscape(objUnmanagedDevInfoItem.getProduct()),
           objUnmanagedDevInfoItem.getSNMPSettingInfo().getSNMPPortNo(),
           objUnmanagedDevInfoItem.getSNMPSettingInfo().getSNMPCommType().getIndex(),
           quoteEscape(objUnmanagedDevInfoItem.getSNMPSettingInfo().getSNMPV1Setting().getSNMPV1CommName()),
           quoteEscape(objUnmanagedDevInfoItem.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3UserName()),
           quoteEscape(objUnmanagedDevInfoItem.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3ContextName()),
           objUnmanagedDevInfoItem.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3SecurityLevel().getIndex(),
           objUnmanagedDevInfoItem.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3AuthProtocol().getIndex(),
           quoteEscape(objAdapter.marshal(objUnmanagedDevInfoItem.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3AuthPassword())),
           objUnmanagedDevInfoItem.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3PrivacyControl().getIndex(),
           quoteEscape(objAdapter.marshal(objUnmanagedDevInfoItem.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3PrivacyPassword())),
           // Set the device host name
           (objUnmanagedDevInfoItem.getDeviceHostName() == null  ? "NULL" : String.format("\"%s\"",quoteEscape(objUnmanagedDevInfoItem.getDeviceHostName()))),
               //set the device location
               (objUnmanagedDevInfoItem.getDeviceLocation() == null  ? "NULL" : String.format("\"%s\"",quoteEscape(objUnmanagedDevInfoItem.getDeviceLocation()))),
               // Set the manufacture.
           (objUnmanagedDevInfoItem.getManufacture() == null  ? "NULL" : String.format("\"%s\"",quoteEscape(objUnmanagedDevInfoItem.getManufacture())))));

           /* Write the add command */
            sbQuery.append(String.format("INSERT INTO \"%s\" (\"%S\", \"%s\", \"%s\", \"%s\", \"%s\", \"%s\", \"%S\", \"%S\", \"%s\", \"%s\", \"%s\", \"%S\", " +
                "\"%S\", \"%s\", \"%S\", \"%s\", \"%s\", \"%s\", \"%s\") VALUES %s",
                "UNMANAGED_DEVICE_INFO", "MAC_ADDRESS",
                "DEVICE_ID", "SERIAL_NUMBER",
                "DEVICE_ADDRESS", "SYS_OBJ_ID",
                "PRODUCT", "SNMP_PORT_NO",
                "SNMP_COMM_TYPE", "SNMPV1_COMMUNITY_NAME",
                "SNMPV3_USER_NAME", "SNMPV3_CONTEXT_NAME",
                "SNMPV3_SECURITY_LEVEL", "SNMPV3_AUTH_PROTOCOL",
                "SNMPV3_AUTH_PASSWORD", "SNMPV3_PRIVACY_PROTOCOL",
                "SNMPV3_PRIVACY_PASSWORD", "DEVICE_HOST_NAME",
                "DEVICE_LOCATION", "MANUFACTURE", sbValues.toString()));

            /* Return*/
            return sbQuery.toString();
       }
       catch(Exception ex)
       {
            // Also reached when getSNMPSettingInfo() or one of the nested setting getters returns
            // null, because the chain is dereferenced without checks. The same happens when a %d
            // argument is not an integral type.
            m_objErrorInfo = new ErrorInfo(23143, ex);
            return null;
       }
    }

    /**
    * Gets the update query for the device with the device ID of the given item.
    *
    * @param objUnmanagedDevInfoItem the UnManaged Device Info item holding the new data
    */
    public String getUnManagedDeviceUpdateFromDeviceIDQuery(UnManagedDeviceInfoItem objUnmanagedDevInfoItem)
    {

       // Rewrites every column except MAC_ADDRESS, including DEVICE_ID with the same value it is
       // matched on, so a row's primary key never changes here. DEVICE_ID has no UNIQUE
       // constraint, so every row sharing the ID receives the same values.
       try
       {
            /*
             * Create the query like:
             *
             * UPDATE "UNMANAGED_DEVICE_INFO" SET  "DEVICE_ID" = "...", ... WHERE "DEVICE_ID" = "..."
             */

           StringBuilder sbQuery = new StringBuilder();

           // Both passwords go through marshal exactly as in the insert, so rows written by either
           // builder hold values in the same form.
           PasswordAdapter objAdapter = new PasswordAdapter();

           /* Validate objUnmanagedDevInfoItem */
           if (objUnmanagedDevInfoItem == null)
           {
                // Set the error information
                m_objErrorInfo = new ErrorInfo(23152,
                    "getUnManagedDeviceUpdateFromDeviceIDQuery- Invalid input parameter(objUnmanagedDevInfoItem = null)");

                // As in the insert, only a null item is rejected. A null device ID puts the text
                // null into both the SET and the WHERE clause.
                return null;
           }

           /* Write the query */
           sbQuery.append(String.format("UPDATE \"%s\" SET  \"%s\" = \"%s\", \"%s\" = \"%s\", \"%s\" = \"%s\", \"%s\" = \"%s\", \"%s\" = \"%s\", \"%S\" = %d, " +
               "\"%S\" = %d, \"%s\" = \"%s\", \"%s\" = \"%s\", \"%s\" = \"%s\", \"%S\" = %d, \"%S\" = %d, \"%s\" = \"%s\", \"%S\" = %d, \"%s\" = \"%s\", \"%s\" = %s, \"%s\" = %s , \"%s\" = %s WHERE \"%S\" = \"%s\"",
               "UNMANAGED_DEVICE_INFO",
               "DEVICE_ID", quoteEscape(objUnmanagedDevInfoItem.getDeviceID()),
               "SERIAL_NUMBER", quoteEscape(objUnmanagedDevInfoItem.getSerialNumber()),
               "DEVICE_ADDRESS", quoteEscape(objUnmanagedDevInfoItem.getDeviceAddress()),
               "SYS_OBJ_ID", quoteEscape(objUnmanagedDevInfoItem.getSysObjectID()),
               "PRODUCT", quoteEscape(objUnmanagedDevInfoItem.getProduct()),
               "SNMP_PORT_NO", objUnmanagedDevInfoItem.getSNMPSettingInfo().getSNMPPortNo(),
               "SNMP_COMM_TYPE", objUnmanagedDevInfoItem.getSNMPSettingInfo().getSNMPCommType().getIndex(),
               "SNMPV1_COMMUNITY_NAME", quoteEscape(objUnmanagedDevInfoItem.getSNMPSettingInfo().getSNMPV1Setting().getSNMPV1CommName()),
               "SNMPV3_USER_NAME", quoteEscape(objUnmanagedDevInfoItem.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3UserName()),
               "SNMPV3_CONTEXT_NAME", quoteEscape(objUnmanagedDevInfoItem.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3ContextName()),
               "SNMPV3_SECURITY_LEVEL", objUnmanagedDevInfoItem.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3SecurityLevel().getIndex(),
               "SNMPV3_AUTH_PROTOCOL", objUnmanagedDevInfoItem.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3AuthProtocol().getIndex(),
               "SNMPV3_AUTH_PASSWORD", quoteEscape(objAdapter.marshal(objUnmanagedDevInfoItem.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3AuthPassword())),
               "SNMPV3_PRIVACY_PROTOCOL", objUnmanagedDevInfoItem.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3PrivacyControl().getIndex(),
               "SNMPV3_PRIVACY_PASSWORD", quoteEscape(objAdapter.marshal(objUnmanagedDevInfoItem.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3PrivacyPassword())),
               //set device host name
               "DEVICE_HOST_NAME", (objUnmanagedDevInfoItem.getDeviceHostName() == null  ?
                 "NULL" : String.format("\"%s\"",quoteEscape(objUnmanagedDevInfoItem.getDeviceHostName()))),
                //set device location
               "DEVICE_LOCATION", (objUnmanagedDevInfoItem.getDeviceLocation() == null  ?
                "NULL" : String.format("\"%s\"",quoteEscape(objUnmanagedDevInfoItem.getDeviceLocation()))),
                "MANUFACTURE", (objUnmanagedDevInfoItem.getManufacture() == null  ? "NULL" : String.format("\"%s\"",quoteEscape(objUnmanagedDevInfoItem.getManufacture()))),
                "DEVICE_ID", quoteEscape(objUnmanagedDevInfoItem.getDeviceID())));

            /* Return*/
            return sbQuery.toString();
       }
       catch(Exception ex)
       {
            // Error 23144 marks a failure while formatting, and 23152 marks a null item, so a
            // caller can tell the two apart.
            m_objErrorInfo = new ErrorInfo(23144, ex);
            return null;
       }
    }

    /**
    * Gets the update query for the UnManaged Device Info table for updating data
    * from the given UnManaged Device Info item, matched by its MAC address.
    *
    * @param objUnmanagedDevInfoItem the UnManaged Device Info item holding the new data
    */
    public String getUnManagedDeviceUpdateDeviceInfoFromMACAddressQuery(UnManagedDeviceInfoItem objUnmanagedDevInfoItem)
    {
        // Matches on the primary key, so at most one row changes. MAC_ADDRESS appears only in the
        // WHERE clause, so this cannot move a record to another MAC, while DEVICE_ID may change
        // freely.
        try
        {
            /*
             * Create the query like:
             *
             * UPDATE "UNMANAGED_DEVICE_INFO" SET  "DEVICE_ID" = "...", ... WHERE "MAC_ADDRESS" = "..."
             */

           StringBuilder sbQuery = new StringBuilder();

           // The SET list mirrors getUnManagedDeviceUpdateFromDeviceIDQuery column for column.
           // Both builders write the full row apart from the key they match on, so a column added
           // to one belongs in the other and in the insert.
           PasswordAdapter objAdapter = new PasswordAdapter();

           /* Validate objUnmanagedDevInfoItem */
           if (objUnmanagedDevInfoItem == null)
           {
                // Set the error information
                m_objErrorInfo = new ErrorInfo(23153,
                                           "getUnManagedDeviceUpdateDeviceInfoFromMACAddressQuery- Invalid input parameter(objUnmanagedDevInfoItem = null)");

                return null;
           }

           /* Write the query*/
           sbQuery.append(String.format("UPDATE \"%s\" SET  \"%s\" = \"%s\", \"%s\" = \"%s\", \"%s\" = \"%s\", \"%s\" = \"%s\", \"%s\" = \"%s\", \"%S\" = %d, "  +
               "\"%S\" = %d, \"%s\" = \"%s\", \"%s\" = \"%s\", \"%s\" = \"%s\", \"%S\" = %d, \"%S\" = %d, \"%s\" = \"%s\", \"%S\" = %d, "+
               "\"%s\" = \"%s\", \"%s\" = %s, \"%s\" = %s , \"%s\" = %s WHERE \"%S\" = \"%s\"",
               "UNMANAGED_DEVICE_INFO",
               "DEVICE_ID", quoteEscape(objUnmanagedDevInfoItem.getDeviceID()),
               "SERIAL_NUMBER", quoteEscape(objUnmanagedDevInfoItem.getSerialNumber()),
               "DEVICE_ADDRESS", quoteEscape(objUnmanagedDevInfoItem.getDeviceAddress()),
               "SYS_OBJ_ID", quoteEscape(objUnmanagedDevInfoItem.getSysObjectID()),
               "PRODUCT", quoteEscape(objUnmanagedDevInfoItem.getProduct()),
               "SNMP_PORT_NO", objUnmanagedDevInfoItem.getSNMPSettingInfo().getSNMPPortNo(),
               "SNMP_COMM_TYPE", objUnmanagedDevInfoItem.getSNMPSettingInfo().getSNMPCommType().getIndex(),
               "SNMPV1_COMMUNITY_NAME", quoteEscape(objUnmanagedDevInfoItem.getSNMPSettingInfo().getSNMPV1Setting().getSNMPV1CommName()),
               "SNMPV3_USER_NAME", quoteEscape(objUnmanagedDevInfoItem.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3UserName()),
               "SNMPV3_CONTEXT_NAME", quoteEscape(objUnmanagedDevInfoItem.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3ContextName()),
               "SNMPV3_SECURITY_LEVEL", objUnmanagedDevInfoItem.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3SecurityLevel().getIndex(),
               "SNMPV3_AUTH_PROTOCOL", objUnmanagedDevInfoItem.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3AuthProtocol().getIndex(),
               "SNMPV3_AUTH_PASSWORD", quoteEscape(objAdapter.marshal(objUnmanagedDevInfoItem.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3AuthPassword())),
               "SNMPV3_PRIVACY_PROTOCOL", objUnmanagedDevInfoItem.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3PrivacyControl().getIndex(),
               "SNMPV3_PRIVACY_PASSWORD", quoteEscape(objAdapter.marshal(objUnmanagedDevInfoItem.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3PrivacyPassword())),
               //Set device host name.
               "DEVICE_HOST_NAME", (objUnmanagedDevInfoItem.getDeviceHostName() == null  ?
                 "NULL" : String.format("\"%s\"",quoteEscape(objUnmanagedDevInfoItem.getDeviceHostName()))),
                //set device location.
               "DEVICE_LOCATION", (objUnmanagedDevInfoItem.getDeviceLocation() == null  ?
                "NULL" : String.format("\"%s\"",quoteEscape(objUnmanagedDevInfoItem.getDeviceLocation()))),
                //set manufacture
               "MANUFACTURE", (objUnmanagedDevInfoItem.getManufacture() == null  ? "NULL" : String.format("\"%s\"",quoteEscape(objUnmanagedDevInfoItem.getManufacture()))),
               "MAC_ADDRESS", quoteEscape(objUnmanagedDevInfoItem.getMacAddress())));

        /* Return*/
        return sbQuery.toString();
        }
        catch(Exception ex)
        {
             // Error 23145 marks a failure while formatting, and 23153 marks a null item.
             m_objErrorInfo = new ErrorInfo(23145, ex);
             return null;
        }
    }

    /**
    * Gets the query checking whether the given device ID is in the UnManaged Device Info table.
    *
    * @param sDeviceID the device ID to look up
    */
    public String getUnManagedDeviceIDQuery(String sDeviceID)
    {
        // Selects only DEVICE_ID, so callers test for existence by whether any row comes back. For
        // the ID X"1 the text is SELECT DEVICE_ID FROM "UNMANAGED_DEVICE_INFO" WHERE "DEVICE_ID" =
        // "X""1".
        try
        {
            /*
             * Create the query like:
             *
             * SELECT DEVICE_ID FROM "UNMANAGED_DEVICE_INFO" WHERE "DEVICE_ID" = "sDeviceID"
             */

           StringBuilder sbQuery = new StringBuilder();

           /* Validate sDeviceID */
           if (sDeviceID == null || sDeviceID.isEmpty())
           {
                // Set the error information
                m_objErrorInfo = new ErrorInfo(23154,
                                           "getUnManagedDeviceIDQuery- Invalid input parameter(sDeviceID = null OR Empty)");

                // Unlike the item-based builders, this one rejects an empty string as well as
                // null. An empty ID yields null with error 23154, not a query for empty IDs. A
                // string of spaces passes the isEmpty test and is used as given.
                return null;
           }

           /* Write the query*/
           sbQuery.append(String.format("SELECT %s FROM \"%s\" WHERE \"%s\" = \"%s\"",
               "DEVICE_ID", "UNMANAGED_DEVICE_INFO",
                "DEVICE_ID", quoteEscape(sDeviceID)));

            /* Return*/
            return sbQuery.toString();
        }
        catch(Exception ex)
        {
             m_objErrorInfo = new ErrorInfo(23146, ex);
             return null;
        }
    }

    /**
    * Gets the query for deleting data for a given device id.
    *
    * @param sDeviceID the device ID to delete
    */
    public String getUnManagedDeviceDeleteFromDeviceIDQuery(String sDeviceID)
    {
        // Removes every row carrying this device ID. That can be more than one row, since
        // DEVICE_ID is not unique in the table.
        try
        {
            /*
             * Create the query like:
             *
             * DELETE FROM "UNMANAGED_DEVICE_INFO" WHERE "DEVICE_ID" = "sDeviceID"
             */

           StringBuilder sbQuery = new StringBuilder();

            /* Validate sDeviceID */
            if (sDeviceID == null || sDeviceID.isEmpty())
            {
                // Set the error information
                m_objErrorInfo = new ErrorInfo(23155,
                    "getUnManagedDeviceDeleteFromDeviceIDQuery- Invalid input parameter(sDeviceID = null OR Empty)");

                // Null and empty are rejected before any text is built, so this builder never
                // produces a DELETE for an empty ID.
                return null;
            }

            /* Write the query */
            sbQuery.append(String.format("DELETE FROM \"%s\" WHERE \"%s\" = \"%s\"",
                "UNMANAGED_DEVICE_INFO",
                "DEVICE_ID", quoteEscape(sDeviceID)));

            /* Return*/
            return sbQuery.toString();
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(23147, ex);
            return null;
        }
    }

    /**
    * Gets the query checking whether the given MAC address is in the UnManaged Device Info table.
    *
    * @param sMacAddress the MAC address to look up
    */
    public String getUnManagedDeviceMacAddressQuery(String sMacAddress)
    {
        // At most one row can match because MAC_ADDRESS is the primary key. The comparison is
        // exact text, so two spellings of one address that differ in separators or letter case
        // count as different rows.
        try
        {
            /*
             * Create the query like:
             *
             * SELECT MAC_ADDRESS FROM "UNMANAGED_DEVICE_INFO" WHERE "MAC_ADDRESS" = "sMacAddress"
             */

           StringBuilder sbQuery = new StringBuilder();

           /* Validate sMacAddress */
           if (sMacAddress == null || sMacAddress.isEmpty())
           {
                // Set the error information
                m_objErrorInfo = new ErrorInfo(23156,
                                           "getUnManagedDeviceMacAddressQuery- Invalid input parameter(sMacAddress = null OR Empty)");
                // This validation matches the one in getUnManagedDeviceDeleteFromMACAddressQuery,
                // but the error codes differ, 23156 here and 23157 there.
                return null;
           }

           /* Write the query*/
           sbQuery.append(String.format("SELECT %s FROM \"%s\" WHERE \"%s\" = \"%s\"", "MAC_ADDRESS",
                "UNMANAGED_DEVICE_INFO",
                "MAC_ADDRESS", quoteEscape(sMacAddress)));

            /* Return*/
            return sbQuery.toString();
        }
        catch(Exception ex)
        {
             m_objErrorInfo = new ErrorInfo(23148, ex);
             return null;
        }
    }

    /**
    * Gets the query for deleting data for a given mac address.
    *
    * @param sMACAddress the MAC address to delete
    */
    public String getUnManagedDeviceDeleteFromMACAddressQuery(String sMACAddress)
    {
        // Keyed on the primary key, so this deletes at most one row, and deleting a MAC that is
        // absent simply affects no rows.
        try
        {
            /*
             * Create the query like:
             *
             * DELETE FROM "UNMANAGED_DEVICE_INFO" WHERE "MAC_ADDRESS" = "sMACAddress"
             */

           StringBuilder sbQuery = new StringBuilder();

            /* Validate sMacAddress */
            if (sMACAddress == null || sMACAddress.isEmpty())
            {
                // Set the error information
                m_objErrorInfo = new ErrorInfo(23157,
                    "getUnManagedDeviceDeleteFromMACAddressQuery- Invalid input parameter(sMacAddress = null OR Empty)");

                return null;
            }

            /* Write the query */
            sbQuery.append(String.format("DELETE FROM \"%s\" WHERE \"%s\" = \"%s\"",
                "UNMANAGED_DEVICE_INFO", "MAC_ADDRESS", quoteEscape(sMACAddress)));

            /* Return*/
            return sbQuery.toString();
        }
        catch(Exception ex)
        {
             m_objErrorInfo = new ErrorInfo(23149, ex);
             return null;
        }
    }

    /**
    *
    * Gets the query deleting all the unmanaged Devices in the UnManaged Device info table.
    */
    public String getUnManagedDeivceDleleteAllDevicesQuery()
    {
        // The statement has no WHERE clause, so it removes every row while keeping the table and
        // its columns. The result is always DELETE FROM "UNMANAGED_DEVICE_INFO".
        try
        {
            /*
             * Create the query like:
             *
             * DELETE FROM "UNMANAGED_DEVICE_INFO"
             */

            String sQuery = "";

            /* Write the query*/
            sQuery += String.format("DELETE FROM \"%s\"", "UNMANAGED_DEVICE_INFO");

            /* Return*/
            return sQuery;
        }
        catch(Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(23150, ex);
            return null;
        }
    }

    /**
     * Gets the query selecting the devices whose "DEVICE_HOST_NAME" column or "DEVICE_LOCATION"
     * column is null.
     * @return query string
     */
    public String getUnMngDevListToUpadateDevHostNameAndDevLocationSelectQuery()
    {
        try
        {
            StringBuilder sbQuery = new StringBuilder();

            // A row qualifies when either field is missing, so a row with a host name but no
            // location is still returned. Insert and update write an absent host name or location
            // as the keyword NULL, and columns added by ALTER start as NULL, so such rows are
            // found here; an empty string is not. The names are unquoted here but refer to the
            // same table and columns as the quoted forms elsewhere.
            sbQuery.append(String.format("SELECT * FROM %s WHERE %s IS NULL OR %s IS NULL",
                "UNMANAGED_DEVICE_INFO", "DEVICE_HOST_NAME",
                "DEVICE_LOCATION"));

            /* Return*/
            return sbQuery.toString();
        }
        catch(Exception ex)
        {
             m_objErrorInfo = new ErrorInfo(23755, ex);
            return null;
        }
    }

    /** Method to build the query String for Updating the Unmanaged Device Info Table on the
     *  column "DEVICE_HOST_NAME" and the column "DEVICE_LOCATION"
     * @param objUnmanagedDevInfoItem the UnManaged Device Info item holding the new data
     * @return(String)
    */
    public String getUpdateDeciceHostNameAndDeviceLocationFromMACAddressQuery(UnManagedDeviceInfoItem objUnmanagedDevInfoItem)
    {
        try
        {
            StringBuilder sbQuery = new StringBuilder();

            /* Validate objUnmanagedDevInfoItem */
           if (objUnmanagedDevInfoItem == null)
           {
                // Set the error information
                m_objErrorInfo = new ErrorInfo(23768,
                    "getUpdateDeciceHostNameAndDeviceLocationFromMACAddressQuery- Invalid input parameter(objUnmanagedDevInfoItem = null)");

                return null;
           }

            // Touches only host name and location, matched on the MAC primary key, and pairs with
            // the select above: read the rows missing a value, fill the item, then write it back
            // by MAC. For host pc1 and a null location the text is UPDATE "UNMANAGED_DEVICE_INFO"
            // SET  "DEVICE_HOST_NAME" = "pc1", "DEVICE_LOCATION" = NULL WHERE "MAC_ADDRESS" =
            // "...". A field that is still null stays NULL, so the row remains selectable.
            sbQuery.append(String.format("UPDATE \"%s\" SET  \"%s\" = %s, \"%s\" = %s WHERE \"%S\" = \"%s\"",
                "UNMANAGED_DEVICE_INFO", "DEVICE_HOST_NAME",
                (objUnmanagedDevInfoItem.getDeviceHostName() == null  ? "NULL" : String.format("\"%s\"", quoteEscape(objUnmanagedDevInfoItem.getDeviceHostName()))),
                "DEVICE_LOCATION", (objUnmanagedDevInfoItem.getDeviceLocation() == null  ? "NULL" :
                String.format("\"%s\"", quoteEscape(objUnmanagedDevInfoItem.getDeviceLocation()))),"MAC_ADDRESS",
                quoteEscape(objUnmanagedDevInfoItem.getMacAddress())));

            /* return */
            return sbQuery.toString();
        }
        catch(Exception ex)
        {
            // Reached only from the formatting, since the item was checked for null just above and
            // only three of its getters are called.
            m_objErrorInfo = new ErrorInfo(23769, ex);
            return null;
        }
    }


    /**
    * Gets the query to add the "DEVICE_HOST_NAME" column to the UnManaged Device Info table.
    *
    * @return(String)
    */
    public String getAlterUnManageDeviceInfoTableToAddDeviceHostNameColumnQuery()
     {
        try
        {
            /*
             * Create the query like:
             *
             * "ALTER TABLE [table_name] ADD [new_column_name] [column _definition]"
             */
            StringBuilder sbQuery = new StringBuilder();

            // Produces ALTER TABLE UNMANAGED_DEVICE_INFO ADD DEVICE_HOST_NAME TEXT followed by two
            // spaces from the empty arguments. SQLite appends the column at the end and leaves it
            // NULL in existing rows. DEVICE_HOST_NAME is already part of the CREATE statement, and
            // SQLite rejects adding a column that exists, so this fits only a table that lacks the
            // column.
            sbQuery.append(String.format("ALTER TABLE %s ADD %s %s %s %s", "UNMANAGED_DEVICE_INFO",
                "DEVICE_HOST_NAME", "TEXT", "", ""));


            /* Return*/
            return sbQuery.toString();
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(23773, ex);
            return null;
        }
     }

     /**
    * Gets the query to add the "DEVICE_LOCATION" column to the UnManaged Device Info table.
    *
    * @return(String)
    */
    public String getAlterUnManageDeviceInfoTableToAddDeviceLocationColumnQuery()
     {
        try
        {
            /*
             * Create the query like:
             *
             * "ALTER TABLE [table_name] ADD [new_column_name] [column _definition]"
             */
            StringBuilder sbQuery = new StringBuilder();

            // Same shape as the host name ALTER: the column goes last, starts as NULL in every
            // existing row, and is rejected by SQLite if the table already has it.
            sbQuery.append(String.format("ALTER TABLE %s ADD %s %s %s %s", "UNMANAGED_DEVICE_INFO",
                "DEVICE_LOCATION", "TEXT", "", ""));


            /* Return*/
            return sbQuery.toString();
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(23753, ex);
            return null;
        }
     }

    /**
     * Method to build the query string to get records which have a null, blank or zero length
     * string stored in the "MANUFACTURE" column
     * @return string query
     */

    public String getUnMngDevListToUpadateManufactureSelectQuery()
    {
        try
        {
            StringBuilder sbQuery = new StringBuilder();

            // Finds rows whose MANUFACTURE is NULL or consists only of spaces. TRIM strips leading
            // and trailing spaces, so both '' and '   ' compare equal to ''. %S upper-cases its
            // argument, which leaves MANUFACTURE unchanged.
            sbQuery.append(String.format("SELECT * FROM %s WHERE %s IS NULL OR TRIM(%S) = ''",
                "UNMANAGED_DEVICE_INFO","MANUFACTURE",
                "MANUFACTURE"));

            /* Return*/
            return sbQuery.toString();
        }
        catch(Exception ex)
        {
             m_objErrorInfo = new ErrorInfo(23787, ex);
            return null;
        }
    }

    /** Method to build the query String for Updating the Unmanaged Device Info Table on the
     *  column "MANUFACTURE"
     * @param objUnmanagedDevInfoItem the UnManaged Device Info item holding the new data
     * @return(String)
    */
    public String getUpdateManufactureFromMACAddressQuery(UnManagedDeviceInfoItem objUnmanagedDevInfoItem)
    {
        try
        {
            StringBuilder sbQuery = new StringBuilder();

            /* Validate objUnmanagedDevInfoItem */
           if (objUnmanagedDevInfoItem == null)
           {
                // Set the error information
                m_objErrorInfo = new ErrorInfo(23785,
                    "getUpdateManufactureFromMACAddressQuery- Invalid input parameter(objUnmanagedDevInfoItem = null)");

                return null;
           }

            // Unlike host name and location, manufacture is always wrapped in quotes, so this
            // builder never writes the NULL keyword. For manufacture ab and MAC 00:11 the text is
            // UPDATE "UNMANAGED_DEVICE_INFO" SET  "MANUFACTURE" = "ab" WHERE "MAC_ADDRESS" =
            // "00:11".
            sbQuery.append(String.format("UPDATE \"%s\" SET  \"%s\" = \"%s\" WHERE \"%S\" = \"%s\"",
                "UNMANAGED_DEVICE_INFO", "MANUFACTURE",
                quoteEscape(objUnmanagedDevInfoItem.getManufacture()), "MAC_ADDRESS",
                quoteEscape(objUnmanagedDevInfoItem.getMacAddress())));

            /* return */
            return sbQuery.toString();
        }
        catch(Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(23786, ex);
            return null;
        }
    }

    /**
    * Gets the query to add the "MANUFACTURE" column to the UnManaged Device Info table.
    *
    * @return(String)
    */
    public String getAlterUnManageDeviceInfoTableToAddManufactureColumnQuery()
     {
        try
        {
            /*
             * Create the query like:
             *
             * "ALTER TABLE [table_name] ADD [new_column_name] [column _definition]"
             */
            StringBuilder sbQuery = new StringBuilder();

            // Follows the host name ALTER: MANUFACTURE goes last and starts as NULL in existing
            // rows, which the manufacture select above then picks up. SQLite rejects this
            // statement if the table already has the column.
            sbQuery.append(String.format("ALTER TABLE %s ADD %s %s %s %s", "UNMANAGED_DEVICE_INFO",
                "MANUFACTURE", "TEXT", "", ""));


            /* Return*/
            return sbQuery.toString();
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(23784, ex);
            return null;
        }
     }
}
