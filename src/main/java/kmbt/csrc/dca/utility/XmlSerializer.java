/*
 * Saves one object to a file as JavaBeans XML with XMLEncoder and reads it back with XMLDecoder.
 * Each method wraps a file stream in a buffered stream and hands it to the encoder or decoder. The
 * finally block then closes the encoder or decoder, which also closes the file. If opening the
 * file fails, that wrapper was never created and nothing is closed.
 */
package kmbt.csrc.dca.utility;

import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class XmlSerializer {
    /**
     * Returns the first object in the file as Object for the caller to cast; a missing file raises
     * FileNotFoundException.
     */
    public static Object Deserialize(String fileName) throws IOException
    {
        XMLDecoder decoder = null;

        try
        {
            // 1.インスタンス生成
            FileInputStream fs = new FileInputStream(fileName);
            BufferedInputStream buffer = new BufferedInputStream(fs);
            decoder = new XMLDecoder(buffer);
            // 2.XMLファイル読み込み
            return decoder.readObject();
        }
        catch (IOException e)
        {
            throw e;
        }
        finally
        {
            if (decoder != null)
            {
                // 3.閉じる
                decoder.close();
            }
        }
    }
    /**
     * Creates or overwrites the file. The buffered XML reaches the file only when close flushes it
     * in finally.
     */
    public static void Serialize(String fileName, Object obj) throws IOException
    {
        XMLEncoder encoder = null;

        try
        {
            // 1.インスタンス生成
            FileOutputStream fs = new FileOutputStream(fileName);
            BufferedOutputStream buffer = new BufferedOutputStream(fs);
            encoder = new XMLEncoder(buffer);
            // 2.XMLファイルに保存
            encoder.writeObject(obj);
        }
        catch (IOException e)
        {
            throw e;
        }
        finally
        {
            if (encoder != null)
            {
                // 3.閉じる
                encoder.close();
            }
        }
    }
}
