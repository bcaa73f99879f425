/*
 * Looks up Windows shell folder paths by calling SHGetFolderPath in shell32 through JNA. The
 * static block fills OPTIONS with the Unicode type and function mappers before the WindowsShell
 * interface loads the library with them. getPath serialises calls on a shared lock, lets the
 * native call fill a char buffer, and returns the text up to the first null character. It returns
 * "" when the platform is not Windows, the code is negative, the call fails or an exception is
 * logged.
 */
package kmbt.csrc.gateway.help;

import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.NativeMapped;
import com.sun.jna.Platform;
import com.sun.jna.PointerType;
import com.sun.jna.win32.W32APIFunctionMapper;
import com.sun.jna.win32.W32APITypeMapper;

import java.util.HashMap;
import java.util.Map;

import kmbt.csrc.gateway.log.DCALogManager;

public class WindowsEnvironment {
	private static final Object m_Lock = new Object();
	// Map the type-mapper and function-mapper options for W32API
    private static Map<String, Object> OPTIONS = new HashMap<String, Object>();
    static {
    	// With the Unicode mappers, JNA passes char[] as wide characters and binds the
    	// wide-character export of each function; a failure is logged with its code and leaves
    	// OPTIONS partly filled.
    	try{
	        OPTIONS.put(Library.OPTION_TYPE_MAPPER, W32APITypeMapper.UNICODE);
	        OPTIONS.put(Library.OPTION_FUNCTION_MAPPER, W32APIFunctionMapper.UNICODE);
        } catch (final UnsupportedOperationException ex) {
    	  DCALogManager.Error("20061:UnsupportedOperationException occured!", 20061, ex);
    	} catch (final ClassCastException ex) {
    	  DCALogManager.Error("20062:ClassCastException occured!", 20062, ex);
    	} catch(final NullPointerException ex) {
    	  DCALogManager.Error("20063:NullPointerException occured!", 20063, ex);
    	} catch(final IllegalArgumentException ex) {
    	  DCALogManager.Error("20064:IllegalArgumentException occured!", 20064, ex);
        } catch (final Exception ex) {
    	  DCALogManager.Error("20065:Exception occured!", 20065, ex);
        }
    }
    
    @SuppressWarnings("serial")
	class HANDLE extends PointerType implements NativeMapped{};
	@SuppressWarnings("serial")
	class HWND extends HANDLE {};
	
    /**
     * Native call to get the SHFolder 
     */
    public interface WindowsShell extends Library {
        final int MAX_PATH = 260;

        final int CSIDL_COMMON_APPDATA = 35; 
        final int SHGFP_TYPE_CURRENT = 0; // Current path
        final int S_OK = 0;

        /**
         * INSTANCE is created when the interface is first initialised; getPath touches it only
         * inside the isWindows branch, so shell32 is not loaded on other platforms.
         */
        WindowsShell INSTANCE = Native.load(
                "shell32", WindowsShell.class,
                OPTIONS);

        int SHGetFolderPath(HWND hwndOwner, int nFolder, HANDLE hToken,
                int dwFlags, char[] pszPath);
    }

    public static String getPath(int nFolderCode) 
    {
    	try{
    		if((nFolderCode ) < 0)
    		{
    			return "";
    		}
    		
    		// One lock shared by all callers means only one native lookup runs at a time.
    		synchronized( m_Lock)
    		{
    			HWND hwndOwner = null;
		       	HANDLE hToken = null;
		        
		
		       	if (Platform.isWindows()) {
		       		int nFolder = nFolderCode;
		       		int dwFlags  = WindowsShell.SHGFP_TYPE_CURRENT;
		       		// The buffer holds MAX_PATH characters, the size SHGetFolderPath writes its
		       		// null-terminated result into.
		       		char[] pszPath = new char[WindowsShell.MAX_PATH];
		       		   
		       		int hResult = WindowsShell.INSTANCE.SHGetFolderPath(
		                    hwndOwner, nFolder, hToken, dwFlags, pszPath);
		            		            		            
		       		if (hResult == WindowsShell.S_OK) {
		       			String sPath = new String(pszPath);
		            
		                // cut the path at the terminating null character
		                int nLen = sPath.indexOf( '\0'); 		                		            		            		            
		                // A buffer holding "C:\ProgramData" followed by nulls yields
		                // "C:\ProgramData".
		                sPath = sPath.substring(0, nLen);
		                		            
		                return sPath;
		            	}
		       	}
    		}
       } catch(final IndexOutOfBoundsException ex) {
    	   	DCALogManager.Error("20066:IndexOutOfBoundsException occured!", 20066, ex);
    	} catch (final Exception ex) {
    	   	DCALogManager.Error("20067:Exception occured!", 20067, ex);
        }
        // Reached on a non-Windows platform, a non-S_OK result, or after an exception has been
        // logged.
        return "";
    }
}
