/*
 * Builds an assignment list from an object's non-null properties whose names loosely match
 * includeFields, returning the kept names, their values and the SQL text together.
 */
package net.velrelio.component.database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.velrelio.component.database.api.FieldValues;
import net.velrelio.component.reflect.ReflectUtil;

public class  SqlConstructor {
	public static FieldValues createSets(Object o,List<String> includeFields, boolean intellective) {
		HashMap<String, Object> propertiesWithValue = ReflectUtil.getPropertiesWithValue(o,false);
		List<String> fields = new ArrayList<>();
		List<Object> values = new ArrayList<>();
		Iterator<Map.Entry<String, Object>> iter = propertiesWithValue.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry<String, Object> entry = iter.next();
			String key = entry.getKey();
			Object value = entry.getValue();
			// Null properties are left out rather than bound as NULL.
			if( value!=null && FieldProcess.in(key,includeFields) ) {
				fields.add(key);
				values.add(value);
			}
		}
		// When nothing qualifies the caller gets null, not an empty result.
		if( fields.size()==0 ) return null;
		FieldValues fieldValues = new FieldValues();
		fieldValues.setFields(fields);
		fieldValues.setValues(values);
		List<String> conditions = new ArrayList<>();
		for( String field : fields ) {
			// Names keep the object's own spelling in backticks, and each ? lines up with the same
			// index in values, e.g. fields a,b give "`a`=?,`b`=?".
			conditions.add("`" + field + "`=?" );
		}
		fieldValues.setSql(String.join(",", conditions));
		return fieldValues;
	}
}
