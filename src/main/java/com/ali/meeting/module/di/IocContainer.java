/*
 * An eagerly created singleton that builds the app's components by reflection from a fixed list of
 * class names. It registers each one under its @Component name, then calls init on each in
 * registration order. Because every instance is registered before any init runs, a component's
 * @Inject fields can receive any other registered component, whatever their order.
 */
package com.ali.meeting.module.di;

import android.content.Context;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class IocContainer {

    public static final String TAG = "IocContainer";

    private static IocContainer container = new IocContainer();
    /**
     * LinkedHashMap keeps insertion order, so init follows classList; a duplicate name replaces
     * the earlier instance but keeps that instance's position.
     */
    private HashMap<String, IBase> map;
    private List<String> classList;

    public static final String MEETING_DAO = "meeting_dao";
    public static final String MEETING_MANAGER = "meeting_manager";

    private IocContainer() {
        map = new LinkedHashMap<>();
        classList = Arrays.asList("com.ali.meeting.module.dao.MeetingDao",
                "com.ali.meeting.module.manager.MeetingManager");
    }

    public static IocContainer getInstance() {
        return container;
    }

    public void init(Context context) {
        for (String classPath : classList) {
            try {
                Class<?> tmpClass = Class.forName(classPath);
                String name = (tmpClass.getAnnotation(Component.class)).value();
                Object object = tmpClass.newInstance();
                IBase baseObject = (IBase) object;
                map.put(name, baseObject);
            } catch (Exception e) {
                continue;
            }
        }

        for (Map.Entry<String, IBase> entryItem : map.entrySet()) {
            Object value = entryItem.getValue();
            if(value == null)  {
                continue;
            }
            ((IBase) value).init(context);
        }
    }

    /**
     * Returns null for an unregistered name.
     */
    public Object get(String name) {
        return map.get(name);
    }

    public void inject(Object object) {
        // getDeclaredFields covers only the object's own runtime class, not inherited fields. An
        // unregistered name injects null, and errors while setting a field are ignored.
        Field[] fields = object.getClass().getDeclaredFields();
        for (Field field : fields) {
            Inject inject = field.getAnnotation(Inject.class);
            if (inject != null) {
                String name = inject.value();
                Object value = map.get(name);
                field.setAccessible(true);
                try {
                    field.set(object, value);
                } catch (Exception e) {
                }
            }
        }
    }

}
