/*
 * Declares a value lookup by key, plus a setter that takes any object.
 */
package net.velrelio.component.index.util;

public interface InterfaceDataProvider {
     Object getValue(String key);
     void setConentent(Object object);
}
