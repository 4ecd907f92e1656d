package telnovo;

import db.Database;

import java.io.File;
import java.io.FileInputStream;

public class DatabaseUpdate {
     /*
    * .azeem file format
    * token of sql file data:version:sql file data (queries separated by ;)
    *
    */
    public void runQueries(String filePath)
    {
        
        String data="";
        try (
                FileInputStream fin = new FileInputStream(filePath);
                ) {
                    byte[] bytes = new byte[fin.available()];
                    fin.read(bytes);
                    data = new String(bytes);
                } catch (Exception ex) {}
        String[] queries = splitIntoQueries(data);
        if(queries.length>0)
        {
            for(int i=0; i<queries.length;i++)
            {
                System.out.println("S = "+i);
                Database.exicuteQury(queries[i]);
                System.out.println("E = "+i);
            }
            Database.exicuteQury("UPDATE SETTINGS SET V='"+version+"' WHERE DEPARTMENT LIKE 'DB_INFO' AND K LIKE 'VER'");
            new File(filePath).delete();
        }
        
    }
    void deleteQueriesUpdateField()
    {
        new File("Data\\queries.azeem");
    }
    String version = "";
    private String[] splitIntoQueries(String data)
    {
        String token = "";
        String realToken = null;
        if(data.contains(":"))
        {
            token = data.split(":")[0];
            version = data.split(":")[1];
            try 
            {
            realToken=generateToken(data.split(":", 3)[2])+"";
            }catch(Exception ex){}
        }
        if(token.equalsIgnoreCase(realToken))
        return data.split(":", 3)[2].trim().split(";");
        else
            return new String[]{};
    }
    int generateToken(String data)
    {
        int token = data.length();
        int length = data.length();
        for(int i=0;i<length;i++)
        {
            if(i<5)
                token *= i;
            else
                token +=i;
            token += data.codePointAt(i);
        }
        
        return token;
    }
   
}
