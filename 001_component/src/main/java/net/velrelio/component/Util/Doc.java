/*
 * Builds a Lucene Document from any object by reflection, driven by a list of field mappings. For
 * each mapping, getDocument reads the object's declared field whose name matches the mapping's
 * source name, ignoring case. getField then turns that value into a Lucene field of the mapping's
 * data type under its index name. Mappings whose field is absent or holds null add nothing to the
 * document.
 */
package net.velrelio.component.Util;

import java.util.List;

import net.velrelio.component.Api.FieldMapping;

import org.apache.lucene.document.Document;
import org.apache.lucene.document.Field;
import org.apache.lucene.document.IntPoint;
import org.apache.lucene.document.NumericDocValuesField;
import org.apache.lucene.document.SortedDocValuesField;
import org.apache.lucene.document.StringField;
import org.apache.lucene.document.TextField;
import org.apache.lucene.util.BytesRef;

public class Doc {

    public static Document getDocument(Object obj, List<FieldMapping> mapping){
        Document doc = new Document();
        mapping.forEach(m->{
            Object o = getClassValue(obj,m.getSourceName());
            if(o!=null){
                Field field = getField(o,m);
                if(field!=null) doc.add(field);
            }
        });
        return doc;
    }

    /**
     * Only fields declared on the object's own class are searched, not inherited ones; the first
     * name matching case-insensitively wins, so source name "Title" finds field "title". Returns
     * null when nothing matches or reading fails.
     */
    private static Object getClassValue(Object o,String name){
        Class cla = o.getClass();
        java.lang.reflect.Field[] fs = cla.getDeclaredFields();
        for (int i = 0; i < fs.length; i++) {
            java.lang.reflect.Field f = fs[i];
            if(f.getName().toLowerCase().equals(name.toLowerCase())){
                // Needed so private fields can be read.
                f.setAccessible(true);
                try {
                    return f.get(o);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
    private static Field getField(Object v,FieldMapping m){
        Field field=null;
        if(v!=null){
            // The stored flag only reaches string and text fields; sort, int and number fields are
            // built without a store option.
            Field.Store store = m.getStored() ? Field.Store.YES : Field.Store.NO;
            // The data type must match exactly, including case; an unrecognised type leaves field
            // null.
            switch (m.getDataType()){
                case "string":
                    field = new StringField(m.getIndexName(),v.toString(),store);
                    break;
                case "text":
                    field = new TextField(m.getIndexName(),v.toString(),store);
                    break;
                case "sort":
                    field = new SortedDocValuesField(m.getIndexName(),new BytesRef(v.toString()));
                    break;
                case "int":
                    // The value is parsed from its string form, so "42" becomes 42; a non-integer
                    // string throws NumberFormatException, which is not caught here and leaves
                    // getDocument.
                    field = new IntPoint(m.getIndexName(),Integer.parseInt(v.toString()));
                    break;
                case "number":
                    field = new NumericDocValuesField(m.getIndexName(),Long.valueOf(v.toString()));
                    break;
            }
        }
        // An unmatched data type produces an empty, stored StringField under the index name.
        if (field==null) field = new StringField(m.getIndexName(),"",Field.Store.YES);
        return field;
    }
}
