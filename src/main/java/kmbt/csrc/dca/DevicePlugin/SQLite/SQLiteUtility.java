/*
 * Opens SQLite databases through the JDBC driver and checks whether a table exists on an open
 * connection. getSQliteConnection prepares the parent folder, sets WAL journaling and turns off
 * auto-commit, so the caller owns the returned connection and must commit and close it.
 * isTableExist then works on such a connection. Both methods pass SQLException through unchanged
 * and wrap other failures in DPException with code 70661.
 */
package kmbt.csrc.dca.DevicePlugin.SQLite;

import java.io.File;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import kmbt.csrc.dca.DevicePlugin.Exception.DPException;

public class SQLiteUtility {
	
	//チェックポイント処理中に他DPからのアクセスをリトライする回数	
	public static final int MAX_RETRYC_COUNT = 	2;
	//チェックポイント処理中に他DPからのアクセスをリトライする際のインターバル(ミリ秒)	
	public static final int SLEEP_INTERVAL =       100;
	
	public static final String DEF_JDBC_CLASS_NAME = "org.sqlite.JDBC";
	public static final String DEF_SQLITE_CONNECTION_BASE = "jdbc:sqlite:";
	public static final String JOURNAL_MODE_PRAGMA = "PRAGMA journal_mode=WAL;";
	
	/**
	 * テーブル存在判定
	 * 
	 * @param String sTableName
	 * @param Connection objConnect
	 * @return true or false
	 * @throws SQLException, DPException
	 */
	public boolean isTableExist(Connection objConnect, String sTableName)
			throws SQLException, DPException {
		
		boolean bTableExists = false;
		
		try {		
			//引数のnullチェック
			if (objConnect == null) {
				throw new DPException("Invalid parameter." ,70656);
			}
			if ((sTableName == null) || (sTableName == "")) {
				throw new DPException("Invalid parameter." ,70662);
			}
			
			DatabaseMetaData objMetaData = objConnect.getMetaData();
			// The name is used as a metadata pattern, so _ and % in it act as wildcards; null
			// catalog, schema and types search every table type.
			ResultSet tables = objMetaData.getTables(null, null, sTableName, null);
			
			try {
				// One matching row is enough; the result stays false when no row comes back.
				if (tables.next()){
					bTableExists = true;
				}
			} finally {
				tables.close();
			}
		} catch (SQLException ex) {
			throw (ex);
		} catch (Exception ex) {
			throw new DPException(ex.getMessage() ,70661);
		}

		return bTableExists;
	}	
	
	/**
	 * DBへのコネクションを取得する
	 * 
	 * @param String sDataBasePath
	 * @return Connection
	 * @throws SQLException, DPException
	 */
	public Connection getSQliteConnection(String sDataBasePath) throws SQLException, DPException {
		
		Connection objConnection = null;
		Statement objStmt = null;
		File objFile = null;
		String sParentFolder = null;
		File objParentFolder = null;

		try {
			if ((sDataBasePath == null) || (sDataBasePath == "")) {
				throw new DPException("Invalid parameter." ,65540);
			}

			//DBファイルの親フォルダが存在しなければ作成する。
			objFile = new File(sDataBasePath);
			sParentFolder = objFile.getParent();
			if (sParentFolder != null) {
				objParentFolder = new File(sParentFolder);	
				
				if (objParentFolder.exists() == false) {
					// mkdir creates only the last folder level, so the folders above it must
					// already exist.
					objParentFolder.mkdir();
				}
			}

			// Loads the driver class so DriverManager can resolve the jdbc:sqlite: URL; a missing
			// class lands in the generic catch as DPException 70661.
			Class.forName(DEF_JDBC_CLASS_NAME);
			objConnection = DriverManager.getConnection(
					DEF_SQLITE_CONNECTION_BASE + sDataBasePath);
			
			if (objConnection == null) {
				throw new DPException("Invalid parameter." ,70662);
			}

			objStmt = objConnection.createStatement();
			// WAL mode is set on each new connection, before auto-commit is turned off.
			objStmt.executeUpdate(JOURNAL_MODE_PRAGMA);
			
			objStmt.close();
			objStmt = null;
			
			// From here on, changes stay uncommitted until the caller commits.
			objConnection.setAutoCommit(false);
				
		} catch (SQLException ex) {
			closeConnectionQuietly(objConnection);
			throw (ex);
		} catch (Exception ex) {
			closeConnectionQuietly(objConnection);
			throw new DPException(ex.getMessage() ,70661);
		} finally {
			// Closes the statement when executeUpdate threw before the normal close ran.
			if (objStmt != null) {
				objStmt.close();
				objStmt = null;
			}
		}
		
		return objConnection;
	}	
	
	/**
	 * 取得途中のコネクションを閉じる(元の例外を優先する)
	 * 
	 * @param Connection objConnection
	 */
	private void closeConnectionQuietly(Connection objConnection) {
		if (objConnection == null) {
			return;
		}
		try {
			objConnection.close();
		} catch (SQLException ex) {
			// The original exception is rethrown by the caller.
		}
	}
}
