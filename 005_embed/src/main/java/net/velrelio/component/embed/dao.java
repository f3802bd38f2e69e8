/*
 * Keeps one shared MySQL connection and jOOQ context in static fields and runs raw SQL with bound
 * parameters through it. Every query method calls init() first, which reopens the connection when
 * it is missing, closed or fails a five-second validity check. The credentials must therefore be
 * set once through init(url, user, password). Errors in init and executeNonQuery are printed, and
 * callers see null or -1 instead.
 */
package net.velrelio.component.embed;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.List;

import org.jooq.DSLContext;
import org.jooq.Record;
import org.jooq.SQLDialect;
import org.jooq.impl.DSL;

public class dao {
	/**
	 * Stays null while no usable connection exists, and each query method checks it after init().
	 */
	static DSLContext create = null;
	static Connection conn = null;
	static String url = "";
	static String user = "";
	static String password = "";

	public static void init(String url, String user, String password) {
		dao.url = url;
		dao.user = user;
		dao.password = password;
		init();
	}

	static void init() {

		try {
			// close and drop a closed or broken connection so it is reopened below
			if (conn == null || conn.isClosed() || !conn.isValid(5)) {
				if (conn != null) try { conn.close(); } catch (SQLException ignored) { }
				create = null;
				conn = null;
			}

			// A failed connect leaves conn and create null, so the next call tries again.
			if (create == null) {
				try {
					conn = DriverManager.getConnection(url, user, password);
					create = DSL.using(conn, SQLDialect.MYSQL);

				} catch (Exception e) {
					System.out.println("初始化失败: " + e.getMessage());
				}
			}
		} catch (SQLException e) {
			System.out.println("初始化失败: " + e.getMessage());
		}
	}

	/**
	 * Returns the affected-row count from jOOQ's execute, or -1 when there is no connection or the
	 * statement throws.
	 */
	public static Integer executeNonQuery(String sql, Object... params) {
		init();
		if (create != null) {
			try {
				return create.execute(sql, params);
			} catch (Exception ex) {
				System.out.println("执行插入失败:" + ex.getMessage());
			}
		}
		return -1;
	}

	public static Object fetchScalar(String sql, Object... params) {
		init();

		if (null != create) {
			Record record = create.fetchOne(sql, params);
			if (record != null) {
				// Takes the first column of the row, so SELECT COUNT(*) returns the count as an
				// Object.
				return record.getValue(0);
			}
		}
		return null;
	}

	public static List<Record> getDataList(String sql, Object... params) {
		init();
		if (create != null) {
			return create.fetch(sql, params);
		}
		return null;
	}

	public static Record getDataRow(String sql, Object... params) {
		init();
		if (create != null) {
			return create.fetchOne(sql, params);
		}
		return null;
	}

	public static Integer getCount(String sql, Object... params) {
		init();
		if (create != null) {
			return create.fetchOne(sql, params).into(Integer.class);
		}
		return null;
	}

	/**
	 * A true result only means the statement ran, because the affected-row count is discarded.
	 */
	public boolean delete(String sql, Object... params) {
		init();
		if (create != null) {
			create.execute(sql, params);
			return true;
		}
		return false;
	}
}
