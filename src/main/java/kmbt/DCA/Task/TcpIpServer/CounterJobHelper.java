/*
 * Turns JSON request text into the input parameter objects for adding and deleting counter jobs,
 * using Gson, and passes each result back through a DataType holder. Each method returns true on
 * success; on failure it records its own error code in the shared ErrorInfo field and returns
 * false.
 */
package kmbt.DCA.Task.TcpIpServer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.TcpIpComm.AddCounterJobInputParam;
import kmbt.DCA.TcpIpComm.DataType;
import kmbt.DCA.TcpIpComm.DeleteCounterJobInputParam;

/**
 * @brief       This class contains methods which helps service object in counter 
 *              job adding and deleting request on MFP
 *
 */
public class CounterJobHelper
{
    /**Private member variables */
    private ErrorInfo     m_objErrorInfo;
   
    /**
     * @brief  This method returns error object described the error information
     * @param  None
     * @return Object of ErrorInfo class 
     */
    public ErrorInfo getErrorInfo()
    {
        return m_objErrorInfo;
    }
    
    /**
     * A null or empty string is rejected before parsing. Malformed JSON gives 18103, and any other
     * failure, such as a null objInputParam when setValue is called, gives 19304.
     */
    public boolean GetAddCounterIpParam(String sGSONData, DataType<AddCounterJobInputParam> objInputParam)
    {
        Gson objGson = null;
        AddCounterJobInputParam objAddCntrJobParam = null;
        try
        {
            if(sGSONData == null || sGSONData.isEmpty() == true)
            {
                m_objErrorInfo = new ErrorInfo(18102, "CounterJobHelper->GetAddCounterIpParam : (sJSONData) Jason data is null, can not retrive input parameters from it");
                return false;
            }
            GsonBuilder objBulder = new GsonBuilder ();
            // Date fields in the add request must follow this pattern; the delete request is
            // parsed with default Gson settings instead.
            objBulder.setDateFormat ( "yyyy/MM/dd HH:mm" );
            objGson = objBulder.create ();
            
           
            objAddCntrJobParam = objGson.fromJson(sGSONData, AddCounterJobInputParam.class);
            objInputParam.setValue(objAddCntrJobParam);
            return true;
        }
        catch(JsonSyntaxException  expJson)
        {
            m_objErrorInfo = new ErrorInfo(18103, expJson);
        }
        catch (Exception expAll)
        {
            m_objErrorInfo = new ErrorInfo(19304, expAll);
        }
        return false;
    }
    
    /**
     * Makes the same checks as the add method, but with codes 19305 for empty input, 19306 for
     * malformed JSON and 19307 for other failures.
     */
    public boolean GetDeleteCounterIpParam(String sGSONData, DataType<DeleteCounterJobInputParam> objInputParam)
    {
        Gson objGson = null;
        DeleteCounterJobInputParam objDelCntrJobParam = null;
        try
        {
            if(sGSONData == null || sGSONData.isEmpty() == true)
            {
                m_objErrorInfo = new ErrorInfo(19305, "CounterJobHelper->GetDeleteCounterIpParam : (sJSONData) Jason data is null, can not retrive input parameters from it");
                return false;
            }
            objGson = new Gson();
            objDelCntrJobParam = objGson.fromJson(sGSONData, DeleteCounterJobInputParam.class);
            objInputParam.setValue(objDelCntrJobParam);
            return true;
        }
        catch(JsonSyntaxException  expJson)
        {
            m_objErrorInfo = new ErrorInfo(19306, expJson);
        }
        catch (Exception expAll)
        {
            m_objErrorInfo = new ErrorInfo(19307, expAll);
        }
        return false;
    }
}
