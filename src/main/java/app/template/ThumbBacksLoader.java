/*
 * Fetches the template background list off the UI thread and fills the shared list on it.
 * doInBackground returns the whole response as one string, or null if connecting or reading throws
 * an IOException. onPostExecute parses that string as JSON, copies each entry's back value into
 * the list and refreshes MainActivity's template adapter; a network or JSON failure ends in the
 * same network toast.
 */
package app.template;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.syrilin.postermaker.MainActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ThumbBacksLoader extends AsyncTask {

    public List<String> backs;
    public Context context;

    public ThumbBacksLoader(Context context, List<String> arrayList) {
        this.context=context;
        this.backs=arrayList;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public Object doInBackground(Object[] params) {
        try{
            URL url = new URL("http://content.example/LogoMakerData/LogoMakerPhpFiles/GetThumbBacks.php");
            HttpURLConnection httpURLConnection = (HttpURLConnection)url.openConnection();
            httpURLConnection.setDoInput(true);
            httpURLConnection.setDoOutput(true);


            InputStream inputStream = httpURLConnection.getInputStream();
            // The bytes are decoded as ISO-8859-1, one character per byte.
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream,"iso-8859-1"));
            String line = "";
            String result = "";

            while((line = bufferedReader.readLine()) != null){

                // readLine() drops line endings, so the lines are joined with no separator; JSON
                // parsing does not need them.
                result += line;
            }

            bufferedReader.close();
            inputStream.close();
            httpURLConnection.disconnect();
            return result;

        } catch (MalformedURLException e){
            e.printStackTrace();

        } catch (IOException e) {
            e.printStackTrace();
        }

        // A null result tells onPostExecute that nothing was read, so the list is left untouched.
        return null;

    }

    @Override
    public void onPostExecute(Object result) {



        if(result != null){
            // The list is cleared before parsing, so a JSON failure part way through leaves it
            // empty or holding only the entries read so far.
            backs.clear();
            try {
                JSONObject jsonObject = new JSONObject(result.toString());

                // A reply such as {"success":1,"data":[{"back":"a"},{"back":"b"}]} adds a and b in
                // that order. Any other success value is thrown as a JSONException, so it takes
                // the same toast path as bad JSON.
                if (jsonObject.getInt("success") == 1){
                    JSONArray jsonArray = jsonObject.getJSONArray("data");


                    for (int i = 0; i<jsonArray.length();i++){
                        JSONObject obj = jsonArray.getJSONObject(i);

                        backs.add(obj.getString("back"));
                    }

                    // The loading image is hidden only after a successful parse.
                    MainActivity.loadingImage.setVisibility(View.GONE);

                    MainActivity.templateAdapter.notifyDataSetChanged();
                } else {
                    throw new JSONException("The server did not succeed: " + result);
                }


            }catch (JSONException e){
                e.printStackTrace();
                // The adapter is told of the list as it now stands, and the user of the failure.
                MainActivity.templateAdapter.notifyDataSetChanged();
                Toast.makeText(context,"Please Check Your Network Connection",Toast.LENGTH_SHORT).show();
            }
        }else{
            Toast.makeText(context,"Please Check Your Network Connection",Toast.LENGTH_SHORT).show();
        }

    }
}
