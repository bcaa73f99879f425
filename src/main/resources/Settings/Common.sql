-- Device search range of a fresh install: the DEV_SEARCH_ADDRESS_LIST table of Common.db, as
-- SQLite_CommonManager writes it. One unicast range, 127.0.0.1 to 127.0.0.2, SNMPv1 community
-- "public" on port 16161 (the printer stand-ins). Load it once, next to AppSetting.db:
--   sqlite3 "/etc/<vendor folder>/<product folder>/Settings/Common.db" < Common.sql
BEGIN TRANSACTION;
CREATE TABLE IF NOT EXISTS DEV_SEARCH_ADDRESS_LIST ( IP_ADDRESS_TYPE INTEGER  NOT NULL, BROADCAST_IP_ADDRESS TEXT  , BROADCAST_SUBNET_MASK TEXT  , UNICAST_START_ADDRESS TEXT  , UNICAST_END_ADDRESS TEXT  , MULTICAST_ADDRESS TEXT  , SNMPV1_COMMUNITY_NAME TEXT  NOT NULL, SNMPV1_SEARCH_PORTNO INTEGER  NOT NULL, LAST_EXECUTED_CYCLE INTEGER  NOT NULL DEFAULT (0));
INSERT OR REPLACE INTO "DEV_SEARCH_ADDRESS_LIST" VALUES(1,'','','127.0.0.1','127.0.0.2','','public',16161,0);
COMMIT;
