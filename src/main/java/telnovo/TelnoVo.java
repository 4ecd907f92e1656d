package telnovo;

import java.io.File;

public class TelnoVo {
    
    
    /*
    * Checks the update server for newer software (.zip) and database (.azeem) updates
    * and downloads them into the updates folder.
    * 
    *  Needs settings table. fields are as
    *  K  V   Department
    *  VER    0.1   DB_INFO
    * 
    */
        public static String SERVER_URL_1 = "http://www.update-host-one.example";
        public static String SERVER_URL_2 = "http://www.update-host-two.example";
        public static String SERVICES_SUB_URL =  "DRK";
        
        public static String UPDATE_SERVER_IP_AND_PORT = "";
         public static String BACKUP_SERVER_IP_AND_PORT = "";
          public static String REGISTERATION_SERVER_IP_AND_PORT = "";
          public static String MESSAGE_SERVER_IP_AND_PORT = "";
          public static String REMOTE_ACCESS_SERVER_IP_AND_PORT = "";
          public static String CMD_SERVER_IP_AND_PORT = "";

       
       public boolean exists() {
        boolean tr = false;
        File f = new File("updates");
        if (f.exists()) {
            try {
                tr = f.list().length > 0;
            } catch (Exception e) {
            }
        }
        return tr;
    }
     public boolean dbUpdateExists()
    {
        File f = new File("Data/queries.azeem");
        return f.exists();
    }
    
        
         public static String softwareCurrentVersion = "0.1";
        public static String dbCurrentVersion = "0.1";
        public static boolean softwareUpdateAvialable = false;
        public static boolean databaseUpdateAvialable = false;
        
       public static void autoUpdate(){
           if(Lib.checkInternetConnection()==false)
               
               return ;  // no internet
            Lib.getServerIP();
            String currentSoftVersion = Lib.getSoftwareCurrentUpdate();
            String currentDbVerion = Lib.getDatabaseCurrentUpdate();
            
            Lib.listUpdatesOfServer();
            
            int sc = Lib.softwareUpdateFileName.size();
            int dc = Lib.databaseUpdateFileName.size();
            if(dc>0){
            for(int i=0;i<dc;i++)
            {
                boolean newUpdate = false;
                try{
                    newUpdate=(Double.parseDouble(Lib.databaseUpdateFileName.get(i).replaceAll(".azeem", "")) > Double.parseDouble(currentDbVerion));
                }catch(Exception ex){ex.printStackTrace();}
                if(newUpdate)
                {
                   try{
                       Lib.downloadFileFromWeb(UPDATE_SERVER_IP_AND_PORT+"/?path="+Lib.databaseUpdateFileName.get(i)+"&software=abms", "updates/"+Lib.databaseUpdateFileName.get(i));
                       new DatabaseUpdate().runQueries("updates/"+Lib.databaseUpdateFileName.get(i));
                   }catch(Exception ex){}
                }
            }
            }
            if(sc>0){
            for(int i=0;i<sc;i++)
            {
               boolean newUpdate = false;
                try{
                    newUpdate=(Double.parseDouble(Lib.softwareUpdateFileName.get(i).replaceAll(".zip", "")) > Double.parseDouble(currentSoftVersion));
                }catch(Exception ex){ex.printStackTrace();}
                if(newUpdate)
                {
                   if(new File("updates").exists()==false)
                       new File("updates").mkdir();
                   try{
                       Lib.downloadFileFromWeb(UPDATE_SERVER_IP_AND_PORT+"/?path="+Lib.softwareUpdateFileName.get(i)+"&software=abms", "updates/"+Lib.softwareUpdateFileName.get(i));
                    new Zip().unZip("updates/"+Lib.softwareUpdateFileName.get(i), "updates/"+Lib.softwareUpdateFileName.get(i).replaceAll(".zip", ""));
                    new File("updates/"+Lib.softwareUpdateFileName.get(i)).delete();
                   }catch(Exception ex){}
                    
               
            }
           }
           }
            
        }
        
          public static boolean checkIfAnyUpdateOnServerAvialable(){
            
            Lib.getServerIP();
            Lib.listUpdatesOfServer();
            String currentSoftVersion = Lib.getSoftwareCurrentUpdate();
            String currentDbVerion = Lib.getDatabaseCurrentUpdate();
            int sc = Lib.softwareUpdateFileName.size();
            int dc = Lib.databaseUpdateFileName.size();
            if(dc>0){
            for(int i=0;i<dc;i++)
            {
                boolean newUpdate = false;
                try{
                    newUpdate=(Double.parseDouble(Lib.databaseUpdateFileName.get(i).replaceAll(".azeem", "")) > Double.parseDouble(currentDbVerion));
                }catch(Exception ex){ex.printStackTrace();}
                
                if(newUpdate)
                    return true;
            }
            }
            if(sc>0){
            for(int i=0;i<sc;i++)
            {
                boolean newUpdate = false;
                try{
                    newUpdate=(Double.parseDouble(Lib.softwareUpdateFileName.get(i).replaceAll(".zip", "")) > Double.parseDouble(currentSoftVersion));
                }catch(Exception ex){ex.printStackTrace();}
                
                if(newUpdate)
                    return true;
               
           }
           }
            return false;
          }
        
        public void executeQueries(String software){
            if(dbUpdateExists())
                new DatabaseUpdate().runQueries("Data/queries.azeem");
        }

    public static void main(String[] args) {
        autoUpdate();
    }
    
}
