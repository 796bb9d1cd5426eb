/*
 * Singleton over the "media_put" SharedPreferences file. Strings are stored Base64-encoded and
 * decoded on read, and other types are stored as they are. Each save commits synchronously before
 * returning. The first context passed to getInstance builds the instance; later contexts are
 * ignored.
 */
package com.ad.channel.connection;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtil {
	
	private static final String PREFERENCE_NAME = "media_put";
    private static SPUtil instance;
    private SharedPreferences mSharedPreferences;
    
    private SPUtil(Context context) {
        mSharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }
    
    public static SPUtil getInstance(Context context) {
        if (instance == null) {
            // Double-checked creation so concurrent first calls build at most one instance.
            synchronized (SPUtil.class) {
                if (instance == null) {
                    instance = new SPUtil(context);
                }
            }
        }
        return instance;
    }
    
    public void saveString(String key, String value){
    	//需要保存到sp里面的string使用base64编码
    	if(!StringUtil.isEmpty(value)){
    		// Encodes with the platform default charset, while getString decodes as UTF-8; empty
    		// values are stored without encoding.
    		value = String.valueOf(Base64.encode(value.getBytes()));
    	}
    	mSharedPreferences.edit().putString(key, value).commit();
    }
    
    public void remove(String key) {
    	mSharedPreferences.edit().remove(key).commit();
    }
    
    public String getString(String key, String... defaultValues){
    	// With a default: a missing or empty value, or one equal to the default, returns the
    	// default, and a failed decode also returns the default.
    	if(defaultValues.length > 0){ 
        	//需要保存到sp里面的string使用base64解码
    		String val = mSharedPreferences.getString(key, defaultValues[0]);
        	if(!StringUtil.isEmpty(val) && !val.equals(defaultValues[0])){
        		try {
            		val = new String(Base64.decode(val.toCharArray()), "UTF-8");
				} catch (Exception e) {
					val = defaultValues[0];//不抛异常将默认值返回
				}
        	}else{
        		val = defaultValues[0];
        	}
        	return val;
        }
    	
    	// Without a default: missing or empty gives "", and a failed decode returns the stored
    	// text unchanged.
    	String val = mSharedPreferences.getString(key, "");
    	if(StringUtil.isEmpty(val)){
    		val = "";
    	}else{
    		try {
        		val = new String(Base64.decode(val.toCharArray()), "UTF-8");
			} catch (Exception e) {
				// 解码失败时返回原值
			}
    	}
    	
    	return val;
    }
    
    public void saveBoolean(String key, Boolean value){
    	mSharedPreferences.edit().putBoolean(key, value).commit();
    }
    
    /**
     * Only the first default is used; a missing key gives it, or false if none is passed.
     */
    public Boolean getBoolean(String key, Boolean... defaultValues){
    	if(defaultValues.length > 0){
    		return mSharedPreferences.getBoolean(key, defaultValues[0]);
    	}
    	return mSharedPreferences.getBoolean(key, false);
    }

    public void saveInteger(String key, Integer value){
    	mSharedPreferences.edit().putInt(key, value).commit();
    }
    
    /**
     * A missing key gives the first default, or 0 if none is passed.
     */
    public Integer getInteger(String key, Integer... defaultValues){
    	if(defaultValues.length > 0){
    		return mSharedPreferences.getInt(key, defaultValues[0]);
    	}
    	return mSharedPreferences.getInt(key, 0);
    }
    
    public void saveLong(String key, Long value){
    	mSharedPreferences.edit().putLong(key, value).commit();
    }
    
    /**
     * A missing key gives the first default, or 0L if none is passed.
     */
    public Long getLong(String key, Long... defaultValues){
    	if(defaultValues.length > 0){
    		return mSharedPreferences.getLong(key, defaultValues[0]);
    	}
    	return mSharedPreferences.getLong(key, 0L);
    }
    
    /**
     * True for a key of any stored type.
     */
    public boolean hasKey(String key){
    	return mSharedPreferences.contains(key);
    }
    
}
