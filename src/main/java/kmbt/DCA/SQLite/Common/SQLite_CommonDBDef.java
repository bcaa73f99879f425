package kmbt.DCA.SQLite.Common;

/**
 * This class stores definition of DCA common database.
 */
public class SQLite_CommonDBDef {

	/**
	 * Common database file name.
	 */
	public static final String DEF_SQLITE_DATABSE_COMMON = "Common.db";
	
	/**
	 * Constant to Key Specifies Store and fetch value Maximum Value
	 */
	public static final String DEF_MAX_VALUE = "MAX_VALUE";

	/**
	 * Notification Information Key for Notification start time.
	 */
	public static final String KEY_ABNORMAL_NOTIFY_INFO_START_TIME = "START_TIME";

	/**
	 * Notification Information Key for Notification end time.
	 */
	public static final String KEY_ABNORMAL_NOTIFY_INFO_END_TIME = "ENDTIME";

	/**
	 * Notification Information Key for last Notification time.
	 */
	public static final String KEY_ABNORMAL_NOTIFY_INFO_NOTIFIED_TIME = "LAST_NOTIFIED_TIME";

	/**
	 * Notification Information Key for failure time.
	 */
	public static final String KEY_ABNORMAL_NOTIFY_INFO_FAILURE_TIME = "FAILURE_TIME_";

	/**
	 * Row count.
	 */
	public static final String KEY_ROW_COUNT = "ROW_COUNT";

	/**
	 * Class to store DEV_SEARCH_ADDRESS_LIST table details.
	 */
	public class DeviceSearchAddressSQLiteTbl {
		
        /**
         * Class to store DEV_SEARCH_ADDRESS_LIST field info.
         */
		public class DEV_SEARCH_ADDRESS_LIST {
			
			/**
			 * DEV_SEARCH_ADDRESS_LIST Table Name.
			 */
			public static final String TBL_NAME = "DEV_SEARCH_ADDRESS_LIST";
			
		    /**
             * Class to store field's constraints.
             */
			public class FLD_INFO {
				
		        /**
                 * Class to store IP_ADDRESS_TYPE column constraints.
                 */
				public class IP_ADDRESS_TYPE {
					
					/**
					 * IP_ADDRESS_TYPE field name.
					 */
					public static final String NAME = "IP_ADDRESS_TYPE";
					
					/**
					 * IP_ADDRESS_TYPE database insert content.
					 */
					public static final String CONTENT = "@" + NAME;
					
					/**
					 * IP_ADDRESS_TYPE data type.
					 */
					public static final String TYPE = "INTEGER";
					
					/**
					 * IP_ADDRESS_TYPE key constraints.
					 */
					public static final String KEY_CONSTRAINT = "";
					
					/**
					 * IP_ADDRESS_TYPE null constraints.
					 */
					public static final String NULL_CONSTRAINT = "NOT NULL";
				}
				
		        /**
                 * Class to store BROADCAST_IP_ADDRESS column constraints.
                 */
				public class BROADCAST_IP_ADDRESS {
					
					/**
					 * BROADCAST_IP_ADDRESS field name.
					 */
					public static final String NAME = "BROADCAST_IP_ADDRESS";
					
					/**
					 * BROADCAST_IP_ADDRESS database insert content.
					 */
					public static final String CONTENT = "@" + NAME;
					
					/**
					 * BROADCAST_IP_ADDRESS data type.
					 */
					public static final String TYPE = "TEXT";
					
					/**
					 * BROADCAST_IP_ADDRESS key constraints.
					 */
					public static final String KEY_CONSTRAINT = "";
					
					/**
					 * BROADCAST_IP_ADDRESS null constraints.
					 */
					public static final String NULL_CONSTRAINT = "";
				}
				
		        /**
                 * Class to store BROADCAST_SUBNET_MASK column constraints.
                 */
				public class BROADCAST_SUBNET_MASK {
					
					/**
					 * BROADCAST_SUBNET_MASK field name.
					 */
					public static final String NAME = "BROADCAST_SUBNET_MASK";
					
					/**
					 * BROADCAST_SUBNET_MASK database insert content.
					 */
					public static final String CONTENT = "@" + NAME;
					
					/**
					 * BROADCAST_SUBNET_MASK data type.
					 */
					public static final String TYPE = "TEXT";
					
					/**
					 * BROADCAST_SUBNET_MASK key constraints.
					 */
					public static final String KEY_CONSTRAINT = "";
					
					/**
					 * BROADCAST_SUBNET_MASK null constraints.
					 */
					public static final String NULL_CONSTRAINT = "";
				}
				
		        /**
                 * Class to store UNICAST_START_ADDRESS column constraints.
                 */
				public class UNICAST_START_ADDRESS {
					
					/**
					 * UNICAST_START_ADDRESS field name.
					 */
					public static final String NAME = "UNICAST_START_ADDRESS";
					
					/**
					 * UNICAST_START_ADDRESS database insert content.
					 */
					public static final String CONTENT = "@" + NAME;
					
					/**
					 * UNICAST_START_ADDRESS data type.
					 */
					public static final String TYPE = "TEXT";
					
					/**
					 * UNICAST_START_ADDRESS key constraints.
					 */
					public static final String KEY_CONSTRAINT = "";
					
					/**
					 * UNICAST_START_ADDRESS null constraints.
					 */
					public static final String NULL_CONSTRAINT = "";
				}
				
		        /**
                 * Class to store UNICAST_END_ADDRESS column constraints.
                 */
				public class UNICAST_END_ADDRESS {
					
					/**
					 * UNICAST_END_ADDRESS field name.
					 */
					public static final String NAME = "UNICAST_END_ADDRESS";
					
					/**
					 * UNICAST_END_ADDRESS database insert content.
					 */
					public static final String CONTENT = "@" + NAME;
					
					/**
					 * UNICAST_END_ADDRESS data type.
					 */
					public static final String TYPE = "TEXT";
					
					/**
					 * UNICAST_END_ADDRESS key constraints.
					 */
					public static final String KEY_CONSTRAINT = "";
					
					/**
					 * UNICAST_END_ADDRESS null constraints.
					 */
					public static final String NULL_CONSTRAINT = "";
				}
				
		        /**
                 * Class to store MULTICAST_ADDRESS column constraints.
                 */
				public class MULTICAST_ADDRESS {
					
					/**
					 * MULTICAST_ADDRESS field name.
					 */
					public static final String NAME = "MULTICAST_ADDRESS";
					
					/**
					 * MULTICAST_ADDRESS database insert content.
					 */
					public static final String CONTENT = "@" + NAME;
					
					/**
					 * MULTICAST_ADDRESS data type.
					 */
					public static final String TYPE = "TEXT";
					
					/**
					 * MULTICAST_ADDRESS key constraints.
					 */
					public static final String KEY_CONSTRAINT = "";
					
					/**
					 * MULTICAST_ADDRESS null constraints.
					 */
					public static final String NULL_CONSTRAINT = "";
				}
				
		        /**
                 * Class to store SNMPV1_COMMUNITY_NAME column constraints.
                 */
				public class SNMPV1_COMMUNITY_NAME {
					
					/**
					 * SNMPV1_COMMUNITY_NAME field name.
					 */
					public static final String NAME = "SNMPV1_COMMUNITY_NAME";
					
					/**
					 * SNMPV1_COMMUNITY_NAME database insert content.
					 */
					public static final String CONTENT = "@" + NAME;
					
					/**
					 * SNMPV1_COMMUNITY_NAME data type.
					 */
					public static final String TYPE = "TEXT";
					
					/**
					 * SNMPV1_COMMUNITY_NAME key constraints.
					 */
					public static final String KEY_CONSTRAINT = "";
					
					/**
					 * SNMPV1_COMMUNITY_NAME null constraints.
					 */
					public static final String NULL_CONSTRAINT = "NOT NULL";
				}
				
		        /**
                 * Class to store SNMPV1_SEARCH_PORTNO column constraints.
                 */
				public class SNMPV1_SEARCH_PORTNO {
					
					/**
					 * SNMPV1_SEARCH_PORTNO field name.
					 */
					public static final String NAME = "SNMPV1_SEARCH_PORTNO";
					
					/**
					 * SNMPV1_SEARCH_PORTNO database insert content.
					 */
					public static final String CONTENT = "@" + NAME;
					
					/**
					 * SNMPV1_SEARCH_PORTNO data type.
					 */
					public static final String TYPE = "INTEGER";
					
					/**
					 * SNMPV1_SEARCH_PORTNO key constraints.
					 */
					public static final String KEY_CONSTRAINT = "";
					
					/**
					 * SNMPV1_SEARCH_PORTNO null constraints.
					 */
					public static final String NULL_CONSTRAINT = "NOT NULL";
				}
				
		        /**
                 * Class to store SNMPV3_SEARCH_USER_NAME column constraints.
                 */
				public class SNMPV3_SEARCH_USER_NAME {
					
					/**
					 * SNMPV3_SEARCH_USER_NAME field name.
					 */
					public static final String NAME = "SNMPV3_SEARCH_USER_NAME";
					
					/**
					 * SNMPV3_SEARCH_USER_NAME database insert content.
					 */
					public static final String CONTENT = "@" + NAME;
					
					/**
					 * SNMPV3_SEARCH_USER_NAME data type.
					 */
					public static final String TYPE = "TEXT";
					
					/**
					 * SNMPV3_SEARCH_USER_NAME key constraints.
					 */
					public static final String KEY_CONSTRAINT = "";
					
					/**
					 * SNMPV3_SEARCH_USER_NAME null constraints.
					 */
					public static final String NULL_CONSTRAINT = "NOT NULL";
				}
				
		        /**
                 * Class to store SNMPV3_SEARCH_CONTEXT_NAME column constraints.
                 */
				public class SNMPV3_SEARCH_CONTEXT_NAME {
					
					/**
					 * SNMPV3_SEARCH_CONTEXT_NAME field name.
					 */
					public static final String NAME = "SNMPV3_SEARCH_CONTEXT_NAME";
					
					/**
					 * SNMPV3_SEARCH_CONTEXT_NAME database insert content.
					 */
					public static final String CONTENT = "@" + NAME;
					
					/**
					 * SNMPV3_SEARCH_CONTEXT_NAME data type.
					 */
					public static final String TYPE = "TEXT";
					
					/**
					 * SNMPV3_SEARCH_CONTEXT_NAME key constraints.
					 */
					public static final String KEY_CONSTRAINT = "";
					
					/**
					 * SNMPV3_SEARCH_CONTEXT_NAME null constraints.
					 */
					public static final String NULL_CONSTRAINT = "";
				}
				
		        /**
                 * Class to store SNMPV3_SEARCH_PORT_NO column constraints.
                 */
				public class SNMPV3_SEARCH_PORT_NO {
					
					/**
					 * SNMPV3_SEARCH_PORT_NO field name.
					 */
					public static final String NAME = "SNMPV3_SEARCH_PORT_NO";
					
					/**
					 * SNMPV3_SEARCH_PORT_NO database insert content.
					 */
					public static final String CONTENT = "@" + NAME;
					
					/**
					 * SNMPV3_SEARCH_PORT_NO data type.
					 */
					public static final String TYPE = "INTEGER";
					
					/**
					 * SNMPV3_SEARCH_PORT_NO key constraints.
					 */
					public static final String KEY_CONSTRAINT = "";
					
					/**
					 * SNMPV3_SEARCH_PORT_NO null constraints.
					 */
					public static final String NULL_CONSTRAINT = "NOT NULL";
				}
				
		        /**
                 * Class to store LAST_EXECUTED_CYCLE column constraints.
                 */
				public class LAST_EXECUTED_CYCLE {
					
					/**
					 * LAST_EXECUTED_CYCLE field name.
					 */
					public static final String NAME = "LAST_EXECUTED_CYCLE";
					
					/**
					 * LAST_EXECUTED_CYCLE database insert content.
					 */
					public static final String CONTENT = "@" + NAME;
					
					/**
					 * LAST_EXECUTED_CYCLE data type.
					 */
					public static final String TYPE = "INTEGER";
					
					/**
					 * LAST_EXECUTED_CYCLE key constraints.
					 */
					public static final String KEY_CONSTRAINT = "";
					
					/**
					 * LAST_EXECUTED_CYCLE null constraints.
					 */
					public static final String NULL_CONSTRAINT = "NOT NULL";
				}
				
			}
		}
	}
	
    /**
     * Class to store ABNORMAL_NOTIFY_INFO table details.
     */
	public class AbnormalNotifySettingSQLiteTbl {
		
        /**
         * Class to store ABNORMAL_NOTIFY_INFO field info.
         */
		public class ABNORMAL_NOTIFY_INFO {
			
			/**
			 * ABNORMAL_NOTIFY_INFO Table Name.
			 */
			public static final String TBL_NAME = "ABNORMAL_NOTIFY_INFO";
			
		    /**
             * Class to store field's constraints.
             */
			public class FLD_INFO {
				
		        /**
                 * Class to store KEY column constraints.
                 */
				public class KEY {
					
					/**
					 * KEY field name.
					 */
					public static final String NAME = "KEY";
					
					/**
					 * KEY database insert content.
					 */
					public static final String CONTENT = "@" + NAME;
					
					/**
					 * KEY data type.
					 */
					public static final String TYPE = "TEXT";
					
					/**
					 * KEY key constraints.
					 */
					public static final String KEY_CONSTRAINT = "PRIMARY KEY";
					
					/**
					 * KEY null constraints.
					 */
					public static final String NULL_CONSTRAINT = "NOT NULL";
		            
				}
				
		        /**
                 * Class to store VALUE column constraints.
                 */
				public class VALUE {
					
					/**
					 * VALUE field name.
					 */
					public static final String NAME = "VALUE";
					
					/**
					 * VALUE database insert content.
					 */
					public static final String CONTENT = "@" + NAME;
					
					/**
					 * VALUE key constraints.
					 */
					public static final String KEY_CONSTRAINT = "";
					
					/**
					 * VALUE data type.
					 */
					public static final String TYPE = "TEXT";
					
					/**
					 * VALUE null constraints.
					 */
					public static final String NULL_CONSTRAINT = "";
				}
				
			}
		}
	}
	
    /**
     * Class to store ALERT_FILTER_SETTING table details.
     */
	public class AlertFilterSettingSQLiteTbl {
		
        /**
         * Class to store ALERT_FILTER_SETTING field info.
         */
		public class ALERT_FILTER_SETTING {
			
			/**
			 * ALERT_FILTER_SETTING Table Name.
			 */
			public static final String TBL_NAME = "ALERT_FILTER_SETTING";
			
		    /**
             * Class to store field's constraints.
             */
			public class FLD_INFO {
				
		        /**
                 * Class to store ALERT_FILTER_ID column constraints.
                 */
				public class ALERT_FILTER_ID {
					
					/**
					 * ALERT_FILTER_ID field name.
					 */
					public static final String NAME = "ALERT_FILTER_ID";
					
					/**
					 * ALERT_FILTER_ID database insert content.
					 */
					public static final String CONTENT = "@" + NAME;
					
					/**
					 * ALERT_FILTER_ID data type.
					 */
					public static final String TYPE = "INTEGER";
					
					/**
					 * ALERT_FILTER_ID key constraints.
					 */
					public static final String KEY_CONSTRAINT = "PRIMARY KEY";
					
					/**
					 * ALERT_FILTER_ID null constraints.
					 */
					public static final String NULL_CONSTRAINT = "NOT NULL";
		            
				}
				
		        /**
                 * Class to store ALERT_FILTER_STATUS column constraints.
                 */
				public class ALERT_FILTER_STATUS {
					
					/**
					 * ALERT_FILTER_STATUS field name.
					 */
					public static final String NAME = "ALERT_FILTER_STATUS";
					
					/**
					 * ALERT_FILTER_STATUS database insert content.
					 */
					public static final String CONTENT = "@" + NAME;
					
					/**
					 * ALERT_FILTER_STATUS key constraints.
					 */
					public static final String KEY_CONSTRAINT = "";
					
					/**
					 * ALERT_FILTER_STATUS data type.
					 */
					public static final String TYPE = "INTEGER";
					
					/**
					 * ALERT_FILTER_STATUS null constraints.
					 */
					public static final String NULL_CONSTRAINT = "NOT NULL";
				}
				
			}
		}
	}
	
    /**
     * Class to store DEV_NOT_FOUND_HIST table details.
     */
	public class DeviceNotFoundHisorySQLiteTbl {
		
        /**
         * Class to store DEV_NOT_FOUND_HIST field info.
         */
		public class DEV_NOT_FOUND_HIST {
			
			/**
			 * DEV_NOT_FOUND_HIST Table Name.
			 */
			public static final String TBL_NAME = "DEV_NOT_FOUND_HIST";
			
		    /**
             * Class to store field's constraints.
             */
			public class FLD_INFO {
				
		        /**
                 * Class to store MAC_ADDRESS column constraints.
                 */
				public class MAC_ADDRESS {
					
					/**
					 * MAC_ADDRESS field name.
					 */
					public static final String NAME = "MAC_ADDRESS";
					
					/**
					 * MAC_ADDRESS database insert content.
					 */
					public static final String CONTENT = "@" + NAME;
					
					/**
					 * MAC_ADDRESS data type.
					 */
					public static final String TYPE = "TEXT";
					
					/**
					 * MAC_ADDRESS key constraints.
					 */
					public static final String KEY_CONSTRAINT = "PRIMARY KEY";
					
					/**
					 * MAC_ADDRESS null constraints.
					 */
					public static final String NULL_CONSTRAINT = "NOT NULL";
		            
				}
				
		        /**
                 * Class to store DEV_NOT_FOUND_SINCE column constraints.
                 */
				public class DEV_NOT_FOUND_SINCE {
					
					/**
					 * DEV_NOT_FOUND_SINCE field name.
					 */
					public static final String NAME = "DEV_NOT_FOUND_SINCE";
					
					/**
					 * DEV_NOT_FOUND_SINCE database insert content.
					 */
					public static final String CONTENT = "@" + NAME;
					
					/**
					 * DEV_NOT_FOUND_SINCE key constraints.
					 */
					public static final String KEY_CONSTRAINT = "";
					
					/**
					 * DEV_NOT_FOUND_SINCE data type.
					 */
					public static final String TYPE = "TEXT";
					
					/**
					 * DEV_NOT_FOUND_SINCE null constraints.
					 */
					public static final String NULL_CONSTRAINT = "NOT NULL";
				}
				
			}
		}
	}
	
    /**
     * Class to store FIX_OLD_DATA table details.
     */
	public class FixOldDataSQLiteTbl {
		
        /**
         * Class to store FIX_OLD_DATA field info.
         */
		public class FIX_OLD_DATA {
			
			/**
			 * FIX_OLD_DATA Table Name.
			 */
			public static final String TBL_NAME = "FIX_OLD_DATA";
			
		    /**
             * Class to store field's constraints.
             */
			public class FLD_INFO {
				
		        /**
                 * Class to store ID column constraints.
                 */
				public class ID {
					
					/**
					 * ID field name.
					 */
					public static final String NAME = "ID";
					
					/**
					 * ID database insert content.
					 */
					public static final String CONTENT = "@" + NAME;
					
					/**
					 * ID data type.
					 */
					public static final String TYPE = "INTEGER";
					
					/**
					 * ID key constraints.
					 */
					public static final String KEY_CONSTRAINT = "PRIMARY KEY AUTOINCREMENT";
					
					/**
					 * ID null constraints.
					 */
					public static final String NULL_CONSTRAINT = "NOT NULL";
		            
				}
				
		        /**
                 * Class to store PROCESS_NAME column constraints.
                 */
				public class PROCESS_NAME {
					
					/**
					 * PROCESS_NAME field name.
					 */
					public static final String NAME = "PROCESS_NAME";
					
					/**
					 * PROCESS_NAME database insert content.
					 */
					public static final String CONTENT = "@" + NAME;
					
					/**
					 * PROCESS_NAME key constraints.
					 */
					public static final String KEY_CONSTRAINT = "UNIQUE";
					
					/**
					 * PROCESS_NAME data type.
					 */
					public static final String TYPE = "TEXT";
					
					/**
					 * PROCESS_NAME null constraints.
					 */
					public static final String NULL_CONSTRAINT = "NOT NULL";
				}
				
		        /**
                 * Class to store PROCESS_EXECUTION_DATE column constraints.
                 */
				public class PROCESS_EXECUTION_DATE {
					
					/**
					 * PROCESS_EXECUTION_DATE field name.
					 */
					public static final String NAME = "PROCESS_EXECUTION_DATE";
					
					/**
					 * PROCESS_EXECUTION_DATE database insert content.
					 */
					public static final String CONTENT = "@" + NAME;
					
					/**
					 * PROCESS_EXECUTION_DATE key constraints.
					 */
					public static final String KEY_CONSTRAINT = "";
					
					/**
					 * PROCESS_EXECUTION_DATE data type.
					 */
					public static final String TYPE = "TEXT";
					
					/**
					 * PROCESS_EXECUTION_DATE null constraints.
					 */
					public static final String NULL_CONSTRAINT = "";
				}
				
			}
		}
	}
	
    /**
     * Class to store COUNTER_JOB_INFO table details.
     */
	public class CounterJobInfoSQLiteTbl {
		
        /**
         * Class to store COUNTER_JOB_INFO field info.
         */
		public class COUNTER_JOB_INFO {
			
			/**
			 * COUNTER_JOB_INFO Table Name.
			 */
			public static final String TBL_NAME = "COUNTER_JOB_INFO";
			
		    /**
             * Class to store field's constraints.
             */
			public class FLD_INFO {
				
		        /**
                 * Class to store ID column constraints.
                 */
				public class ID {
					
					/**
					 * ID field name.
					 */
					public static final String NAME = "ID";
					
					/**
					 * ID database insert content.
					 */
					public static final String CONTENT = "@" + NAME;
					
					/**
					 * ID data type.
					 */
					public static final String TYPE = "INTEGER";
					
					/**
					 * ID key constraints.
					 */
					public static final String KEY_CONSTRAINT = "PRIMARY KEY AUTOINCREMENT";
					
					/**
					 * ID null constraints.
					 */
					public static final String NULL_CONSTRAINT = "NOT NULL";
		            
				}
				
		        /**
                 * Class to store JOB_ID column constraints.
                 */
				public class JOB_ID {
					
					/**
					 * JOB_ID field name.
					 */
					public static final String NAME = "JOB_ID";
					
					/**
					 * JOB_ID database insert content.
					 */
					public static final String CONTENT = "@" + NAME;
					
					/**
					 * JOB_ID key constraints.
					 */
					public static final String KEY_CONSTRAINT = "UNIQUE";
					
					/**
					 * JOB_ID data type.
					 */
					public static final String TYPE = "TEXT";
					
					/**
					 * JOB_ID null constraints.
					 */
					public static final String NULL_CONSTRAINT = "NOT NULL";
				}
				
		        /**
                 * Class to store JOB_TYPE column constraints.
                 */
				public class JOB_TYPE {
					
					/**
					 * JOB_TYPE field name.
					 */
					public static final String NAME = "JOB_TYPE";
					
					/**
					 * JOB_TYPE database insert content.
					 */
					public static final String CONTENT = "@" + NAME;
					
					/**
					 * JOB_TYPE key constraints.
					 */
					public static final String KEY_CONSTRAINT = "";
					
					/**
					 * JOB_TYPE data type.
					 */
					public static final String TYPE = "INTEGER";
					
					/**
					 * JOB_TYPE null constraints.
					 */
					public static final String NULL_CONSTRAINT = "NOT NULL";
				}
				
		        /**
                 * Class to store PERIODIC_TYPE column constraints.
                 */
				public class PERIODIC_TYPE {
					
					/**
					 * PERIODIC_TYPE field name.
					 */
					public static final String NAME = "PERIODIC_TYPE";
					
					/**
					 * PERIODIC_TYPE database insert content.
					 */
					public static final String CONTENT = "@" + NAME;
					
					/**
					 * PERIODIC_TYPE key constraints.
					 */
					public static final String KEY_CONSTRAINT = "";
					
					/**
					 * PERIODIC_TYPE data type.
					 */
					public static final String TYPE = "INTEGER";
					
					/**
					 * PERIODIC_TYPE null constraints.
					 */
					public static final String NULL_CONSTRAINT = "NOT NULL";
				}
				
		        /**
                 * Class to store DEVICE_TYPE column constraints.
                 */
				public class DEVICE_TYPE {
					
					/**
					 * DEVICE_TYPE field name.
					 */
					public static final String NAME = "DEVICE_TYPE";
					
					/**
					 * DEVICE_TYPE database insert content.
					 */
					public static final String CONTENT = "@" + NAME;
					
					/**
					 * DEVICE_TYPE key constraints.
					 */
					public static final String KEY_CONSTRAINT = "";
					
					/**
					 * DEVICE_TYPE data type.
					 */
					public static final String TYPE = "INTEGER";
					
					/**
					 * DEVICE_TYPE null constraints.
					 */
					public static final String NULL_CONSTRAINT = "NOT NULL";
				}
				
		        /**
                 * Class to store DEVICE_ID column constraints.
                 */
				public class DEVICE_ID {
					
					/**
					 * DEVICE_ID field name.
					 */
					public static final String NAME = "DEVICE_ID";
					
					/**
					 * DEVICE_ID database insert content.
					 */
					public static final String CONTENT = "@" + NAME;
					
					/**
					 * DEVICE_ID key constraints.
					 */
					public static final String KEY_CONSTRAINT = "";
					
					/**
					 * DEVICE_ID data type.
					 */
					public static final String TYPE = "TEXT";
					
					/**
					 * DEVICE_ID null constraints.
					 */
					public static final String NULL_CONSTRAINT = "";
				}
				
		        /**
                 * Class to store JOB_SCHEDULE column constraints.
                 */
				public class JOB_SCHEDULE {
					
					/**
					 * JOB_SCHEDULE field name.
					 */
					public static final String NAME = "JOB_SCHEDULE";
					
					/**
					 * JOB_SCHEDULE database insert content.
					 */
					public static final String CONTENT = "@" + NAME;
					
					/**
					 * JOB_SCHEDULE key constraints.
					 */
					public static final String KEY_CONSTRAINT = "";
					
					/**
					 * JOB_SCHEDULE data type.
					 */
					public static final String TYPE = "INTEGER";
					
					/**
					 * JOB_SCHEDULE null constraints.
					 */
					public static final String NULL_CONSTRAINT = "";
				}
				
		        /**
                 * Class to store JOB_DATE column constraints.
                 */
				public class JOB_DATE {
					
					/**
					 * JOB_DATE field name.
					 */
					public static final String NAME = "JOB_DATE";
					
					/**
					 * JOB_DATE database insert content.
					 */
					public static final String CONTENT = "@" + NAME;
					
					/**
					 * JOB_DATE key constraints.
					 */
					public static final String KEY_CONSTRAINT = "";
					
					/**
					 * JOB_DATE data type.
					 */
					public static final String TYPE = "TEXT";
					
					/**
					 * JOB_DATE null constraints.
					 */
					public static final String NULL_CONSTRAINT = "";
				}
				
		        /**
                 * Class to store JOB_WEEK column constraints.
                 */
				public class JOB_WEEK {
					
					/**
					 * JOB_WEEK field name.
					 */
					public static final String NAME = "JOB_WEEK";
					
					/**
					 * JOB_WEEK database insert content.
					 */
					public static final String CONTENT = "@" + NAME;
					
					/**
					 * JOB_WEEK key constraints.
					 */
					public static final String KEY_CONSTRAINT = "";
					
					/**
					 * JOB_WEEK data type.
					 */
					public static final String TYPE = "TEXT";
					
					/**
					 * JOB_WEEK null constraints.
					 */
					public static final String NULL_CONSTRAINT = "";
				}
				
		        /**
                 * Class to store JOB_TIME column constraints.
                 */
				public class JOB_TIME {
					
					/**
					 * JOB_TIME field name.
					 */
					public static final String NAME = "JOB_TIME";
					
					/**
					 * JOB_TIME database insert content.
					 */
					public static final String CONTENT = "@" + NAME;
					
					/**
					 * JOB_TIME key constraints.
					 */
					public static final String KEY_CONSTRAINT = "";
					
					/**
					 * JOB_TIME data type.
					 */
					public static final String TYPE = "TEXT";
					
					/**
					 * JOB_TIME null constraints.
					 */
					public static final String NULL_CONSTRAINT = "";
				}
				
		        /**
                 * Class to store JOB_STATUS column constraints.
                 */
				public class JOB_STATUS {
					
					/**
					 * JOB_STATUS field name.
					 */
					public static final String NAME = "JOB_STATUS";
					
					/**
					 * JOB_STATUS database insert content.
					 */
					public static final String CONTENT = "@" + NAME;
					
					/**
					 * JOB_STATUS key constraints.
					 */
					public static final String KEY_CONSTRAINT = "";
					
					/**
					 * JOB_STATUS data type.
					 */
					public static final String TYPE = "INTEGER";
					
					/**
					 * JOB_STATUS null constraints.
					 */
					public static final String NULL_CONSTRAINT = "NOT NULL";
				}
				
		        /**
                 * Class to store JOB_RESULT column constraints.
                 */
				public class JOB_RESULT {
					
					/**
					 * JOB_RESULT field name.
					 */
					public static final String NAME = "JOB_RESULT";
					
					/**
					 * JOB_RESULT database insert content.
					 */
					public static final String CONTENT = "@" + NAME;
					
					/**
					 * JOB_RESULT key constraints.
					 */
					public static final String KEY_CONSTRAINT = "";
					
					/**
					 * JOB_RESULT data type.
					 */
					public static final String TYPE = "INTEGER";
					
					/**
					 * JOB_RESULT null constraints.
					 */
					public static final String NULL_CONSTRAINT = "";
				}
				
		        /**
                 * Class to store DONE_DATE column constraints.
                 */
				public class DONE_DATE {
					
					/**
					 * DONE_DATE field name.
					 */
					public static final String NAME = "DONE_DATE";
					
					/**
					 * DONE_DATE database insert content.
					 */
					public static final String CONTENT = "@" + NAME;
					
					/**
					 * DONE_DATE key constraints.
					 */
					public static final String KEY_CONSTRAINT = "";
					
					/**
					 * DONE_DATE data type.
					 */
					public static final String TYPE = "TEXT";
					
					/**
					 * DONE_DATE null constraints.
					 */
					public static final String NULL_CONSTRAINT = "";
				}
				
		        /**
                 * Class to store RESERVED_DATE column constraints.
                 */
				public class RESERVED_DATE {
					
					/**
					 * RESERVED_DATE field name.
					 */
					public static final String NAME = "RESERVED_DATE";
					
					/**
					 * RESERVED_DATE database insert content.
					 */
					public static final String CONTENT = "@" + NAME;
					
					/**
					 * RESERVED_DATE key constraints.
					 */
					public static final String KEY_CONSTRAINT = "";
					
					/**
					 * RESERVED_DATE data type.
					 */
					public static final String TYPE = "TEXT";
					
					/**
					 * RESERVED_DATE null constraints.
					 */
					public static final String NULL_CONSTRAINT = "";
				}
				
			}
		}
	}
	
    /**
     * Class to store TEMP_DEV_SEARCH_ADDRESS_LIST table details.
     */
	public static class TempDeviceSearchAddressSQLiteTbl {
		
        /**
         * Class to store TEMP_DEV_SEARCH_ADDRESS_LIST field info.
         */
		public static class TEMP_DEV_SEARCH_ADDRESS_LIST {
			
			/**
			 * TEMP_DEV_SEARCH_ADDRESS_LIST Table Name.
			 */
			public static final String TBL_NAME = "TEMP_DEV_SEARCH_ADDRESS_LIST";
			
		    /**
             * Class to store field's constraints.
             */
			public static class FLD_INFO {
				
		        /**
                 * Class to store IP_ADDRESS column constraints.
                 */
				public static class IP_ADDRESS {
					
					/**
					 * IP_ADDRESS field name.
					 */
					public static final String NAME = "IP_ADDRESS";
					
					/**
					 * IP_ADDRESS database insert content.
					 */
					public static final String CONTENT = "@" + NAME;
					
					/**
					 * IP_ADDRESS data type.
					 */
					public static final String TYPE = "TEXT";
					
					/**
					 * IP_ADDRESS key constraints.
					 */
					public static final String KEY_CONSTRAINT = "PRIMARY KEY";
		            
					/**
					 * IP_ADDRESS null constraints.
					 */
					public static final String NULL_CONSTRAINT = "NOT NULL";
				}
				
		        /**
                 * Class to store SNMP_PORT_NO column constraints.
                 */
				public static class SNMP_PORT_NO {
					
					/**
					 * SNMP_PORT_NO field name.
					 */
					public static final String NAME = "SNMP_PORT_NO";
					
					/**
					 * SNMP_PORT_NO database insert content.
					 */
					public static final String CONTENT = "@" + NAME;
					
					/**
					 * SNMP_PORT_NO key constraints.
					 */
					public static final String KEY_CONSTRAINT = "";
					
					/**
					 * SNMP_PORT_NO data type.
					 */
					public static final String TYPE = "INTEGER";
					
					/**
					 * SNMP_PORT_NO null constraints.
					 */
					public static final String NULL_CONSTRAINT = "NOT NULL";
				}
				
		        /**
                 * Class to store SNMP_COMM_TYPE column constraints.
                 */
				public static class SNMP_COMM_TYPE {
					
					/**
					 * SNMP_COMM_TYPE field name.
					 */
					public static final String NAME = "SNMP_COMM_TYPE";
					
					/**
					 * SNMP_COMM_TYPE database insert content.
					 */
					public static final String CONTENT = "@" + NAME;
					
					/**
					 * SNMP_COMM_TYPE key constraints.
					 */
					public static final String KEY_CONSTRAINT = "";
					
					/**
					 * SNMP_COMM_TYPE data type.
					 */
					public static final String TYPE = "INTEGER";
					
					/**
					 * SNMP_COMM_TYPE null constraints.
					 */
					public static final String NULL_CONSTRAINT = "NOT NULL";
				}
				
		        /**
                 * Class to store SNMPV1_COMMUNITY_NAME column constraints.
                 */
				public static class SNMPV1_COMMUNITY_NAME {
					
					/**
					 * SNMPV1_COMMUNITY_NAME field name.
					 */
					public static final String NAME = "SNMPV1_COMMUNITY_NAME";
					
					/**
					 * SNMPV1_COMMUNITY_NAME database insert content.
					 */
					public static final String CONTENT = "@" + NAME;
					
					/**
					 * SNMPV1_COMMUNITY_NAME key constraints.
					 */
					public static final String KEY_CONSTRAINT = "";
					
					/**
					 * SNMPV1_COMMUNITY_NAME data type.
					 */
					public static final String TYPE = "TEXT";
					
					/**
					 * SNMPV1_COMMUNITY_NAME null constraints.
					 */
					public static final String NULL_CONSTRAINT = "";
				}
				
		        /**
                 * Class to store SNMPV3_USER_NAME column constraints.
                 */
				public static class SNMPV3_USER_NAME {
					
					/**
					 * SNMPV3_USER_NAME field name.
					 */
					public static final String NAME = "SNMPV3_USER_NAME";
					
					/**
					 * SNMPV3_USER_NAME database insert content.
					 */
					public static final String CONTENT = "@" + NAME;
					
					/**
					 * SNMPV3_USER_NAME key constraints.
					 */
					public static final String KEY_CONSTRAINT = "";
					
					/**
					 * SNMPV3_USER_NAME data type.
					 */
					public static final String TYPE = "TEXT";
					
					/**
					 * SNMPV3_USER_NAME null constraints.
					 */
					public static final String NULL_CONSTRAINT = "";
				}
				
		        /**
                 * Class to store SNMPV3_CONTEXT_NAME column constraints.
                 */
				public static class SNMPV3_CONTEXT_NAME {
					
					/**
					 * SNMPV3_CONTEXT_NAME field name.
					 */
					public static final String NAME = "SNMPV3_CONTEXT_NAME";
					
					/**
					 * SNMPV3_CONTEXT_NAME database insert content.
					 */
					public static final String CONTENT = "@" + NAME;
					
					/**
					 * SNMPV3_CONTEXT_NAME key constraints.
					 */
					public static final String KEY_CONSTRAINT = "";
					
					/**
					 * SNMPV3_CONTEXT_NAME data type.
					 */
					public static final String TYPE = "TEXT";
					
					/**
					 * SNMPV3_CONTEXT_NAME null constraints.
					 */
					public static final String NULL_CONSTRAINT = "";
				}
				
		        /**
                 * Class to store SNMPV3_SECURITY_LEVEL column constraints.
                 */
				public static class SNMPV3_SECURITY_LEVEL {
					
					/**
					 * SNMPV3_SECURITY_LEVEL field name.
					 */
					public static final String NAME = "SNMPV3_SECURITY_LEVEL";
					
					/**
					 * SNMPV3_SECURITY_LEVEL database insert content.
					 */
					public static final String CONTENT = "@" + NAME;
					
					/**
					 * SNMPV3_SECURITY_LEVEL key constraints.
					 */
					public static final String KEY_CONSTRAINT = "";
					
					/**
					 * SNMPV3_SECURITY_LEVEL data type.
					 */
					public static final String TYPE = "INTEGER";
					
					/**
					 * SNMPV3_SECURITY_LEVEL null constraints.
					 */
					public static final String NULL_CONSTRAINT = "";
				}
				
		        /**
                 * Class to store SNMPV3_AUTH_PROTOCOL column constraints.
                 */
				public static class SNMPV3_AUTH_PROTOCOL {
					
					/**
					 * SNMPV3_AUTH_PROTOCOL field name.
					 */
					public static final String NAME = "SNMPV3_AUTH_PROTOCOL";
					
					/**
					 * SNMPV3_AUTH_PROTOCOL database insert content.
					 */
					public static final String CONTENT = "@" + NAME;
					
					/**
					 * SNMPV3_AUTH_PROTOCOL key constraints.
					 */
					public static final String KEY_CONSTRAINT = "";
					
					/**
					 * SNMPV3_AUTH_PROTOCOL data type.
					 */
					public static final String TYPE = "INTEGER";
					
					/**
					 * SNMPV3_AUTH_PROTOCOL null constraints.
					 */
					public static final String NULL_CONSTRAINT = "";
				}
				
		        /**
                 * Class to store SNMPV3_AUTH_PASSWORD column constraints.
                 */
				public static class SNMPV3_AUTH_PASSWORD {
					
					/**
					 * SNMPV3_AUTH_PASSWORD field name.
					 */
					public static final String NAME = "SNMPV3_AUTH_PASSWORD";
					
					/**
					 * SNMPV3_AUTH_PASSWORD database insert content.
					 */
					public static final String CONTENT = "@" + NAME;
					
					/**
					 * SNMPV3_AUTH_PASSWORD key constraints.
					 */
					public static final String KEY_CONSTRAINT = "";
					
					/**
					 * SNMPV3_AUTH_PASSWORD data type.
					 */
					public static final String TYPE = "TEXT";
					
					/**
					 * SNMPV3_AUTH_PASSWORD null constraints.
					 */
					public static final String NULL_CONSTRAINT = "";
				}
				
		        /**
                 * Class to store SNMPV3_PRIVACY_PROTOCOL column constraints.
                 */
				public static class SNMPV3_PRIVACY_PROTOCOL {
					
					/**
					 * SNMPV3_PRIVACY_PROTOCOL field name.
					 */
					public static final String NAME = "SNMPV3_PRIVACY_PROTOCOL";
					
					/**
					 * SNMPV3_PRIVACY_PROTOCOL database insert content.
					 */
					public static final String CONTENT = "@" + NAME;
					
					/**
					 * SNMPV3_PRIVACY_PROTOCOL key constraints.
					 */
					public static final String KEY_CONSTRAINT = "";
					
					/**
					 * SNMPV3_PRIVACY_PROTOCOL data type.
					 */
					public static final String TYPE = "INTEGER";
					
					/**
					 * SNMPV3_PRIVACY_PROTOCOL null constraints.
					 */
					public static final String NULL_CONSTRAINT = "";
				}
				
		        /**
                 * Class to store SNMPV3_PRIVACY_PASSWORD column constraints.
                 */
				public static class SNMPV3_PRIVACY_PASSWORD {
					
					/**
					 * SNMPV3_PRIVACY_PASSWORD field name.
					 */
					public static final String NAME = "SNMPV3_PRIVACY_PASSWORD";
					
					/**
					 * SNMPV3_PRIVACY_PASSWORD database insert content.
					 */
					public static final String CONTENT = "@" + NAME;
					
					/**
					 * SNMPV3_PRIVACY_PASSWORD key constraints.
					 */
					public static final String KEY_CONSTRAINT = "";
					
					/**
					 * SNMPV3_PRIVACY_PASSWORD data type.
					 */
					public static final String TYPE = "TEXT";
					
					/**
					 * SNMPV3_PRIVACY_PASSWORD null constraints.
					 */
					public static final String NULL_CONSTRAINT = "";
				}
				
		        /**
                 * Class to store EXPIRY_DATE column constraints.
                 */
				public static class EXPIRY_DATE {
					
					/**
					 * EXPIRY_DATE field name.
					 */
					public static final String NAME = "EXPIRY_DATE";
					
					/**
					 * EXPIRY_DATE database insert content.
					 */
					public static final String CONTENT = "@" + NAME;
					
					/**
					 * EXPIRY_DATE key constraints.
					 */
					public static final String KEY_CONSTRAINT = "";
					
					/**
					 * EXPIRY_DATE data type.
					 */
					public static final String TYPE = "TEXT";
					
					/**
					 * EXPIRY_DATE null constraints.
					 */
					public static final String NULL_CONSTRAINT = "NOT NULL";
				}
				
		        /**
                 * Class to store STATUS column constraints.
                 */
				public static class STATUS {
					
					/**
					 * STATUS field name.
					 */
					public static final String NAME = "STATUS";
					
					/**
					 * STATUS database insert content.
					 */
					public static final String CONTENT = "@" + NAME;
					
					/**
					 * STATUS key constraints.
					 */
					public static final String KEY_CONSTRAINT = "";
					
					/**
					 * STATUS data type.
					 */
					public static final String TYPE = "INTEGER";
					
					/**
					 * STATUS null constraints.
					 */
					public static final String NULL_CONSTRAINT = "NOT NULL";
				}
				
		        /**
                 * Class to store SETTING_UPDATED column constraints.
                 */
				public static class SETTING_UPDATED {
					
					/**
					 * SETTING_UPDATED field name.
					 */
					public static final String NAME = "SETTING_UPDATED";
					
					/**
					 * SETTING_UPDATED database insert content.
					 */
					public static final String CONTENT = "@" + NAME;
					
					/**
					 * SETTING_UPDATED key constraints.
					 */
					public static final String KEY_CONSTRAINT = "";
					
					/**
					 * SETTING_UPDATED data type.
					 */
					public static final String TYPE = "INTEGER";
					
					/**
					 * SETTING_UPDATED null constraints.
					 */
					public static final String NULL_CONSTRAINT = "NOT NULL";
				}
				
			}
		}
	}
	
    /**
     * Class to store SNMP_PROFILE_INFO table details.
     */
	public static class SnmpProfileInfoSqliteTbl {
		
        /**
         * Class to store SNMP_PROFILE_INFO field info.
         */
		public static class SNMP_PROFILE_INFO {
			
			/**
			 * SNMP_PROFILE_INFO Table Name.
			 */
			public static final String TBL_NAME = "SNMP_PROFILE_INFO";
			
		    /**
             * Class to store field's constraints.
             */
			public static class FLD_INFO {
				
		        /**
                 * Class to store SNMPV3_PROFILE_ID column constraints.
                 */
				public static class SNMPV3_PROFILE_ID {
					
					/**
					 * SNMPV3_PROFILE_ID field name.
					 */
					public static final String NAME = "SNMPV3_PROFILE_ID";
					
					/**
					 * SNMPV3_PROFILE_ID database insert content.
					 */
					public static final String CONTENT = "@" + NAME;
					
					/**
					 * SNMPV3_PROFILE_ID data type.
					 */
					public static final String TYPE = "INTEGER";
					
					/**
					 * SNMPV3_PROFILE_ID key constraints.
					 */
					public static final String KEY_CONSTRAINT = "PRIMARY KEY AUTOINCREMENT";
					
					/**
					 * SNMPV3_PROFILE_ID null constraints.
					 */
					public static final String NULL_CONSTRAINT = "NOT NULL";
				}
				
		        /**
                 * Class to store SNMPV3_PORT_NO column constraints.
                 */
				public static class SNMPV3_PORT_NO {
					
					/**
					 * SNMPV3_PORT_NO field name.
					 */
					public static final String NAME = "SNMPV3_PORT_NO";
					
					/**
					 * SNMPV3_PORT_NO database insert content.
					 */
					public static final String CONTENT = "@" + NAME;
					
					/**
					 * SNMPV3_PORT_NO key constraints.
					 */
					public static final String KEY_CONSTRAINT = "";
					
					/**
					 * SNMPV3_PORT_NO data type.
					 */
					public static final String TYPE = "INTEGER";
					
					/**
					 * SNMPV3_PORT_NO null constraints.
					 */
					public static final String NULL_CONSTRAINT = "NOT NULL";
				}
				
		        /**
                 * Class to store SNMPV3_USER_NAME column constraints.
                 */
				public static class SNMPV3_USER_NAME {
					
					/**
					 * SNMPV3_USER_NAME field name.
					 */
					public static final String NAME = "SNMPV3_USER_NAME";
					
					/**
					 * SNMPV3_USER_NAME database insert content.
					 */
					public static final String CONTENT = "@" + NAME;
					
					/**
					 * SNMPV3_USER_NAME key constraints.
					 */
					public static final String KEY_CONSTRAINT = "";
					
					/**
					 * SNMPV3_USER_NAME data type.
					 */
					public static final String TYPE = "TEXT";
					
					/**
					 * SNMPV3_USER_NAME null constraints.
					 */
					public static final String NULL_CONSTRAINT = "NOT NULL";
				}
				
		        /**
                 * Class to store SNMPV3_CONTEXT_NAME column constraints.
                 */
				public static class SNMPV3_CONTEXT_NAME {
					
					/**
					 * SNMPV3_CONTEXT_NAME field name.
					 */
					public static final String NAME = "SNMPV3_CONTEXT_NAME";
					
					/**
					 * SNMPV3_CONTEXT_NAME database insert content.
					 */
					public static final String CONTENT = "@" + NAME;
					
					/**
					 * SNMPV3_CONTEXT_NAME key constraints.
					 */
					public static final String KEY_CONSTRAINT = "";
					
					/**
					 * SNMPV3_CONTEXT_NAME data type.
					 */
					public static final String TYPE = "TEXT";
					
					/**
					 * SNMPV3_CONTEXT_NAME null constraints.
					 */
					public static final String NULL_CONSTRAINT = "";
				}
				
		        /**
                 * Class to store SNMPV3_SECURITY_LEVEL column constraints.
                 */
				public static class SNMPV3_SECURITY_LEVEL {
					
					/**
					 * SNMPV3_SECURITY_LEVEL field name.
					 */
					public static final String NAME = "SNMPV3_SECURITY_LEVEL";
					
					/**
					 * SNMPV3_SECURITY_LEVEL database insert content.
					 */
					public static final String CONTENT = "@" + NAME;
					
					/**
					 * SNMPV3_SECURITY_LEVEL key constraints.
					 */
					public static final String KEY_CONSTRAINT = "";
					
					/**
					 * SNMPV3_SECURITY_LEVEL data type.
					 */
					public static final String TYPE = "INTEGER";
					
					/**
					 * SNMPV3_SECURITY_LEVEL null constraints.
					 */
					public static final String NULL_CONSTRAINT = "";
				}
				
		        /**
                 * Class to store SNMPV3_AUTH_PROTOCOL column constraints.
                 */
				public static class SNMPV3_AUTH_PROTOCOL {
					
					/**
					 * SNMPV3_AUTH_PROTOCOL field name.
					 */
					public static final String NAME = "SNMPV3_AUTH_PROTOCOL";
					
					/**
					 * SNMPV3_AUTH_PROTOCOL database insert content.
					 */
					public static final String CONTENT = "@" + NAME;
					
					/**
					 * SNMPV3_AUTH_PROTOCOL key constraints.
					 */
					public static final String KEY_CONSTRAINT = "";
					
					/**
					 * SNMPV3_AUTH_PROTOCOL data type.
					 */
					public static final String TYPE = "INTEGER";
					
					/**
					 * SNMPV3_AUTH_PROTOCOL null constraints.
					 */
					public static final String NULL_CONSTRAINT = "";
				}
				
		        /**
                 * Class to store SNMPV3_AUTH_PASSWORD column constraints.
                 */
				public static class SNMPV3_AUTH_PASSWORD {
					
					/**
					 * SNMPV3_AUTH_PASSWORD field name.
					 */
					public static final String NAME = "SNMPV3_AUTH_PASSWORD";
					
					/**
					 * SNMPV3_AUTH_PASSWORD database insert content.
					 */
					public static final String CONTENT = "@" + NAME;
					
					/**
					 * SNMPV3_AUTH_PASSWORD key constraints.
					 */
					public static final String KEY_CONSTRAINT = "";
					
					/**
					 * SNMPV3_AUTH_PASSWORD data type.
					 */
					public static final String TYPE = "TEXT";
					
					/**
					 * SNMPV3_AUTH_PASSWORD null constraints.
					 */
					public static final String NULL_CONSTRAINT = "";
				}
				
		        /**
                 * Class to store SNMPV3_PRIVACY_PROTOCOL column constraints.
                 */
				public static class SNMPV3_PRIVACY_PROTOCOL {
					
					/**
					 * SNMPV3_PRIVACY_PROTOCOL field name.
					 */
					public static final String NAME = "SNMPV3_PRIVACY_PROTOCOL";
					
					/**
					 * SNMPV3_PRIVACY_PROTOCOL database insert content.
					 */
					public static final String CONTENT = "@" + NAME;
					
					/**
					 * SNMPV3_PRIVACY_PROTOCOL key constraints.
					 */
					public static final String KEY_CONSTRAINT = "";
					
					/**
					 * SNMPV3_PRIVACY_PROTOCOL data type.
					 */
					public static final String TYPE = "INTEGER";
					
					/**
					 * SNMPV3_PRIVACY_PROTOCOL null constraints.
					 */
					public static final String NULL_CONSTRAINT = "";
				}
				
		        /**
                 * Class to store SNMPV3_PRIVACY_PASSWORD column constraints.
                 */
				public static class SNMPV3_PRIVACY_PASSWORD {
					
					/**
					 * SNMPV3_PRIVACY_PASSWORD field name.
					 */
					public static final String NAME = "SNMPV3_PRIVACY_PASSWORD";
					
					/**
					 * SNMPV3_PRIVACY_PASSWORD database insert content.
					 */
					public static final String CONTENT = "@" + NAME;
					
					/**
					 * SNMPV3_PRIVACY_PASSWORD key constraints.
					 */
					public static final String KEY_CONSTRAINT = "";
					
					/**
					 * SNMPV3_PRIVACY_PASSWORD data type.
					 */
					public static final String TYPE = "TEXT";
					
					/**
					 * SNMPV3_PRIVACY_PASSWORD null constraints.
					 */
					public static final String NULL_CONSTRAINT = "";
				}
				
			}
		}
	}
	

}
