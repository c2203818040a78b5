/*
 * Wraps a private SharedPreferences file named by dataName, opened once in the constructor, with
 * save and load pairs for int, float, boolean and String keys. Each save writes one key through
 * its own editor and commit. Each load returns a fixed default when the key is absent.
 */
package qx.game.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.t3.t3opengl.log;

/**
 * 存储记录工具类
 */
public class ConfigUtil {
    private final String dataName;
    private SharedPreferences config;
    private Context context;

    public ConfigUtil(Context context,String dataName){
        this.dataName=dataName;
        this.context=context;
        init();
    }

    private void init() {
        // A null context leaves config unset and only logs, so save and load work only when the
        // constructor got a non-null context.
        if(context!=null) {
            config = context.getSharedPreferences(dataName,
                    Context.MODE_PRIVATE);
        }else{
            log.v("ConfigUtil注册失败");
        }
    }

    public void saveInt(String name,int value){
        SharedPreferences.Editor edit = config.edit();
        edit.putInt(name, value);
        // commit writes synchronously on the calling thread; its returned success flag is not
        // used.
        edit.commit();
    }

    /**
     * Returns 0 for a missing key; SharedPreferences throws ClassCastException if the key was
     * stored with another type.
     */
    public int loadInt(String name){
        return config.getInt(name, 0);
    }

    public void saveFloat(String name,float value){
        SharedPreferences.Editor edit = config.edit();
        edit.putFloat(name, value);
        edit.commit();
    }

    public float loadFloat(String name){
        return config.getFloat(name, 0f);
    }

    public void saveBoolean(String name,boolean value){
        SharedPreferences.Editor edit = config.edit();
        edit.putBoolean(name, value);
        edit.commit();
    }

    public boolean loadBoolean(String name){
        return config.getBoolean(name, false);
    }

    public void saveString(String name,String value){
        SharedPreferences.Editor edit = config.edit();
        edit.putString(name, value);
        edit.commit();
    }

    public String loadString(String name){
        return config.getString(name, "");
    }
}
