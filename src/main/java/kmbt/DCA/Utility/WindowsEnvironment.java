/*
 * Looks up the path of a Windows special folder by calling the shell32 SHGetFolderPath function
 * through JNA. A static block fills the library options with the Unicode mappers before the
 * WindowsShell binding is loaded. The binding itself is loaded lazily, on first use inside
 * getPath(). getPath() serializes native calls on one lock and returns an empty string on any
 * failure. It records the reason in a static ErrorInfo, which getErrorInfo() returns.
 */
package kmbt.DCA.Utility;

import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.NativeMapped;
import com.sun.jna.Platform;
import com.sun.jna.PointerType;
import com.sun.jna.win32.W32APIFunctionMapper;
import com.sun.jna.win32.W32APITypeMapper;

import java.util.HashMap;
import java.util.Map;

import kmbt.DCA.Common.ErrorInfo;

/**
 *
 * Class to get different Windows folders path like :
 * 
 * CSIDL_MYDOCUMENTS - This indicates the folder used to store documents of the user.
 * 
 * AppData - This indicates the folder used as a common repository for application-specific data.
 * CommonAppData is for common settings and LocalAppData is for user settings specific on that machine.
 * 
 * 
 */
public class WindowsEnvironment {

	/**
	 * JNA pointer-sized handle type, passed as the null token argument.
	 */
	class HANDLE extends PointerType implements NativeMapped {
	}

	/**
	 * Window handle type, passed as the null owner argument.
	 */
	class HWND extends HANDLE {
	}

   /**
    * Serializes getPath() calls, so only one native lookup runs at a time.
    */
   private static final Object m_Lock = new Object();
	/**
	 * Library options passed to Native.load when WindowsShell is first initialized.
	 */
	private static Map<String, Object> OPTIONS = new HashMap<String, Object>();
	/**
	 * Static, so all instances share it, and a failure in the static block is visible through
	 * getErrorInfo().
	 */
	private static ErrorInfo m_objErrorInfo;
	static {
		try {
			// The Unicode function mapper binds to the wide-character "W" export, and the type
			// mapper treats characters as UTF-16. This lets the char[] buffer receive the path
			// unchanged.
			OPTIONS.put(Library.OPTION_TYPE_MAPPER, W32APITypeMapper.UNICODE);
			OPTIONS.put(Library.OPTION_FUNCTION_MAPPER,
					W32APIFunctionMapper.UNICODE);
		} catch (UnsupportedOperationException ex) {
			m_objErrorInfo = new ErrorInfo(
					15336,
					ex);
		} catch (ClassCastException ex) {
			m_objErrorInfo = new ErrorInfo(
					15337,
					ex);
		} catch (NullPointerException ex) {
			m_objErrorInfo = new ErrorInfo(
					15338,
					ex);
		} catch (IllegalArgumentException ex) {
			m_objErrorInfo = new ErrorInfo(
					15339,
					ex);
		} catch (Exception ex) {
			m_objErrorInfo = new ErrorInfo(
					15340,
					ex);
		}
	}

	/**
	 * To get the last error from WindowsEnvironment class
	 * @return ErrorInfo - the last occurred error, or null if no error occurred
	 */
	public ErrorInfo getErrorInfo() {
		return m_objErrorInfo;
	}

	/**
	 * JNA binding to shell32. Its constants are the folder codes accepted by getPath().
	 */
	public interface WindowsShell extends Library {

		/**
		 * Size of the output buffer in characters.
		 */
		int MAX_PATH = 260;
		// Folder IDs
		int CSIDL_APPDATA = 26;
		int CSIDL_COMMON_DOCUMENTS = 46;
		int CSIDL_COMMON_PROGRAMS = 23;
		int CSIDL_DESKTOP = 0;
		int CSIDL_DESKTOPDIRECTORY = 16;
		int CSIDL_MYDOCUMENTS = 12;
		int CSIDL_PROGRAM_FILE = 38;
		int CSIDL_PROGRAM_FILES_COMMON = 43;

		// AppData folder IDs
		int CSIDL_COMMON_APPDATA = 35;
		int CSIDL_LOCAL_APPDATA = 28;

		int SHGFP_TYPE_CURRENT = 0;
		int SHGFP_TYPE_DEFAULT = 1;
		int S_OK = 0;

		/**
		 * The library is loaded when this interface is first initialized, which happens on the
		 * first Windows call to getPath(), after the static block has filled OPTIONS.
		 */
		WindowsShell INSTANCE = Native.load("shell32",
				WindowsShell.class, OPTIONS);

		public int SHGetFolderPath(HWND hwndOwner, int nFolder,
				HANDLE hToken, int dwFlags, char[] pszPath);
	}

	/**
	 * To get the passed folder path
	 * @param nFolderCode - windows folder code (eg: CSIDL_APPDATA, 
	 * CSIDL_COMMON_DOCUMENTS)
	 * @return String - folder path as string or empty string "" is 
	 * returned if any error occurred
	 */
	public static String getPath(int nFolderCode) {
		try {
			// Negative codes are rejected with 15331 before any native call is made.
			if (nFolderCode < 0) {
				m_objErrorInfo = new ErrorInfo(
						15331,
						"Argument Error");
				return "";
			}
			synchronized (m_Lock) {
				HWND hwndOwner = null;
				HANDLE hToken = null;

				// On other platforms the block is skipped. The method then falls through to return
				// an empty string without recording any error.
				if (Platform.isWindows()) {
					// Asks for the folder's current location rather than its default location.
					int dwFlags = WindowsShell.SHGFP_TYPE_CURRENT;
					char[] pszPath = new char[WindowsShell.MAX_PATH];

					int hResult = WindowsShell.INSTANCE.SHGetFolderPath(
							hwndOwner, nFolderCode, hToken, dwFlags, pszPath);
					if (hResult == WindowsShell.S_OK) {
						String sPath = new String(pszPath);
						// The native call writes a NUL-terminated string, so the path ends at the
						// first NUL. If there is no NUL, indexOf returns -1, and substring throws
						// an exception that is recorded as 15333.
						int nLen = sPath.indexOf('\0');
						sPath = sPath.substring(0, nLen);
						return sPath;
					} else {
						// Any result other than S_OK is recorded as 15332.
						m_objErrorInfo = new ErrorInfo(
								15332,
								"Argument Error");
						return "";
					}
				}
			}
		} catch (IndexOutOfBoundsException ex) {
			m_objErrorInfo = new ErrorInfo(
					15333,
					ex);
		} catch (Exception ex) {
			m_objErrorInfo = new ErrorInfo(
					15334,
					ex);
		}
		return "";
	}
}
