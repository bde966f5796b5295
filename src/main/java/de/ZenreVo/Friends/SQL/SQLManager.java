/*
 * The plug-in's MySQL connection and tables. Statements run in order on one worker thread, off the server's main
 * thread; results come back through Callback on that thread.
 */
package de.ZenreVo.Friends.SQL;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SQLManager {

    /**
     * Each entry is run after CREATE TABLE IF NOT EXISTS, so a table that already exists keeps its
     * old columns even if its entry here changes.
     */
    private static final String[] TABLES = {
        "players (uuid VARCHAR(36) PRIMARY KEY, name VARCHAR(16), online INT, last_online BIGINT, server VARCHAR(64), max_friends INT DEFAULT 50)",
        "friends (player VARCHAR(36), friend VARCHAR(36), since BIGINT, nickname VARCHAR(16), favorite INT, can_send_messages INT, PRIMARY KEY (player, friend))",
        "requests (player VARCHAR(36), requester VARCHAR(36), name VARCHAR(16), message VARCHAR(255), time BIGINT, PRIMARY KEY (player, requester))",
        "options (uuid VARCHAR(36) PRIMARY KEY, offline INT, receiveMSG INT, receiveRequests INT, sorting INT, status VARCHAR(64), allowJumping INT, wantParty INT, jumptpa INT, option_noMsg INT)",
        "parties (id INT AUTO_INCREMENT PRIMARY KEY, server VARCHAR(64))",
        "party_members (uuid VARCHAR(36) PRIMARY KEY, name VARCHAR(16), leader INT, party_id INT)",
        "party_invites (player VARCHAR(36), inviter VARCHAR(36), name VARCHAR(16), time BIGINT, party_id INT, PRIMARY KEY (player, inviter))"
    };

    private final String url, user, password;
    /**
     * One thread and an unbounded queue: tasks run one at a time in the order submitted, which
     * callers rely on, for example a join's inserts landing before its selects.
     */
    private final ThreadPoolExecutor worker = new ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    /**
     * Read and replaced only under this object's lock (connect, createTables, run, insert, close),
     * so a reconnect cannot swap it while a statement is using it.
     */
    private Connection connection;

    public SQLManager(String host, int port, String database, String user, String password) {
        this.url = "jdbc:mysql://" + host + ":" + port + "/" + database + "?createDatabaseIfNotExist=true";
        this.user = user;
        this.password = password;
    }

    public synchronized void connect() {
        try {
            // The old connection is closed before a new one opens; if closing throws, the catch
            // skips the reopen and the field keeps the old connection.
            if (connection != null) {
                connection.close();
            }
            connection = DriverManager.getConnection(url, user, password);
        } catch (SQLException e) {
            // Failures are only printed: the field keeps its previous value, null after a failed
            // first connect.
            e.printStackTrace();
        }
    }

    public synchronized Connection getConnection() {
        return connection;
    }

    public synchronized void createTables() {
        // Runs on the calling thread, not the worker, so the tables exist once this returns.
        try (Statement statement = connection.createStatement()) {
            for (String table : TABLES) {
                statement.execute("CREATE TABLE IF NOT EXISTS " + table);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void update(String sql, Object... values) {
        // An update is a query with a null callback, so it shares the worker queue and its
        // ordering.
        query(sql, null, values);
    }

    /** A null callback runs an update. */
    public void query(String sql, Callback<ResultSet> callback, Object... values) {
        // Returns at once; the statement runs later on the worker, so neither its result nor its
        // failure reaches the caller here.
        worker.execute(() -> run(sql, callback, values));
    }

    private synchronized void run(String sql, Callback<ResultSet> callback, Object... values) {
        try (PreparedStatement statement = prepare(sql, Statement.NO_GENERATED_KEYS, values)) {
            if (callback == null) {
                statement.executeUpdate();
            } else {
                try (ResultSet result = statement.executeQuery()) {
                    // The ResultSet closes as soon as the callback returns, so the callback must
                    // read everything it needs before then; a SQLException it throws lands in the
                    // catch below and is only printed.
                    callback.call(result);
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /** Runs on the calling thread and returns the new row's id. */
    public synchronized int insert(String sql, Object... values) {
        // Unlike query, this runs at once on the caller's thread; the lock makes it wait for a
        // statement the worker is running, but not for the rest of the queue, and any failure
        // comes back as IllegalStateException.
        try (PreparedStatement statement = prepare(sql, Statement.RETURN_GENERATED_KEYS, values)) {
            statement.executeUpdate();
            try (ResultSet keys = statement.getGeneratedKeys()) {
                // If no key was generated, next gives false and getInt throws, which surfaces as
                // IllegalStateException.
                keys.next();
                return keys.getInt(1);
            }
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    private PreparedStatement prepare(String sql, int keys, Object... values) throws SQLException {
        // Uses the current connection; both callers hold the lock, so connect cannot replace it in
        // between.
        PreparedStatement statement = connection.prepareStatement(sql, keys);
        for (int i = 0; i < values.length; i++) {
            // JDBC parameters count from 1: values[0] binds the first ?, values[1] the second.
            statement.setObject(i + 1, values[i]);
        }
        return statement;
    }

    /** Lets the queued statements finish, and those their callbacks queue, then closes the connection. */
    public void close() {
        try {
            // Checked on the worker: with nothing queued behind this check, no callback is left to queue more.
            while (!worker.submit(worker.getQueue()::isEmpty).get()) {
                Thread.yield();
            }
            // After shutdown the executor takes no new tasks, so a query call from here on is
            // rejected.
            worker.shutdown();
            synchronized (this) {
                // The lock makes the close wait for an insert still running on another thread.
                connection.close();
            }
        } catch (InterruptedException | ExecutionException | SQLException e) {
            e.printStackTrace();
        }
    }
}
