/*
 * Compares names ignoring case, surrounding spaces and underscores, so "User_Id " matches
 * "userid"; in repeats that test over a collection.
 */
package net.velrelio.component.database;

import java.util.Collection;

public class FieldProcess {
	
	public static boolean same( String a, String b ) {
		// A null on either side never matches, not even two nulls.
		if( a==null || b==null ) return false;
		String _a = a.trim().toLowerCase().replace("_", "");
		String _b = b.trim().toLowerCase().replace("_", "");
		return _a.equals(_b);
	}
	public static boolean in( String a, Collection<String> lst ) {
		for( String s : lst ) {
			if( same(a,s) ) return true;
		}
		return false;
	}
}
