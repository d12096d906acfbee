/*
 * Looks up Android resource ids by name at run time through reflection on the generated R inner
 * classes. init must run first: it loads one R$<type> class for each ResType constant into
 * rClazzes. The typed getters then read the named static int field from the matching class, and
 * any failed lookup returns -1.
 */
package com.lorretec.common.res;

import android.content.Context;

import java.lang.reflect.Field;

/**
 * 资源类
 */
public class Res {
    private static Res instance = new Res();

    private Res(){

    }

    public static Res getInstance(){
        return instance;
    }

    private enum ResType{
        anim,
        layout,
        raw,
        id,
        drawable,
        color
    }
    /**
     * Slots are indexed by ResType ordinal; a class that cannot be loaded leaves its slot null.
     */
    private Class<?>[] rClazzes = new Class[ResType.values().length];
    private String pkgName;

    /**
     * The context argument is not used, because the package name is fixed here.
     */
    public void init(Context context){
        pkgName = "com.selnotix.kkplus";
        for(int i=0;i<rClazzes.length;i++){
            try {
                rClazzes[i] = Class.forName(pkgName+".R$"+ResType.values()[i].name());
            } catch (ClassNotFoundException e) {
                continue;
            }
        }
    }

    private int getRes(ResType type,String resName){
        try {
            // For example, getLayout("main") reads R$layout.main. A null slot, a missing field, or
            // init not yet called all land in the catch and give -1.
            Class<?> rClazz = rClazzes[type.ordinal()];
            Field idField = rClazz.getField(resName);
            return idField.getInt(null);
        } catch (Exception e) {
        }
        return -1;
    }

    public int getLayout(String resName){
        return getRes(ResType.layout,resName);
    }

    public int getID(String resName){
        return getRes(ResType.id,resName);
    }

    public int getRaw(String resName){
        return getRes(ResType.raw,resName);
    }

    public int getDrawable(String resName){
        return getRes(ResType.drawable,resName);
    }

    public int getAnim(String resName){
        return getRes(ResType.anim,resName);
    }

    public int getColor(String resName){
        return getRes(ResType.color,resName);
    }

    public void destroy(){

    }

}
