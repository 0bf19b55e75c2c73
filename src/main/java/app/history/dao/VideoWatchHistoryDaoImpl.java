/*
 * Stores watch-history beans in one table through a Room database. Insert, update and delete each
 * bind a bean's fields into a statement held by an adapter built in the constructor, and each runs
 * in its own transaction. The two reads run select queries, look up every column index by name,
 * and rebuild beans field by field, turning the stored isSelect integer back into a boolean. The
 * number column is the key for all writes: insert turns a number of 0 into NULL, while update and
 * delete match rows on number.
 */
package app.history.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalvora.room.domain.VideoWatchHistoryBean;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class VideoWatchHistoryDaoImpl implements VideoWatchHistoryDao {
  /**
   * Database shared by the three adapters and both queries; every public method checks that it is
   * not inside a suspending transaction before using it.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every insert, so the INSERT text and its binding
   * stay fixed for this object's life.
   */
  private final EntityInsertionAdapter<VideoWatchHistoryBean> __insertionAdapterOfVideoWatchHistoryBean;

  private final EntityDeletionOrUpdateAdapter<VideoWatchHistoryBean> __deletionAdapterOfVideoWatchHistoryBean;

  private final EntityDeletionOrUpdateAdapter<VideoWatchHistoryBean> __updateAdapterOfVideoWatchHistoryBean;

  public VideoWatchHistoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVideoWatchHistoryBean = new EntityInsertionAdapter<VideoWatchHistoryBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds NULL in place of a number of 0, so a new bean with number 0 does not
        // write 0 as its key. Any other number is written as given, and OR REPLACE overwrites a
        // row that conflicts on it instead of failing.
        return "INSERT OR REPLACE INTO `VideoWatchHistoryBean` (`number`,`coverUrl`,`title`,`type`,`movieId`,`vid`,`currentLength`,`totalLength`,`vidTitle`,`currentTime`,`isSelect`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoWatchHistoryBean value) {
        // Parameter indexes must follow the column list in createQuery, from 1 for number to 11
        // for isSelect. Nullable text fields bind SQL NULL, because null is not passed to
        // bindString.
        stmt.bindLong(1, value.getNumber());
        if (value.getCoverUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCoverUrl());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
        if (value.getMovieId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMovieId());
        }
        if (value.getVid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVid());
        }
        stmt.bindLong(7, value.getCurrentLength());
        stmt.bindLong(8, value.getTotalLength());
        if (value.getVidTitle() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getVidTitle());
        }
        stmt.bindLong(10, value.getCurrentTime());
        final int _tmp;
        // The boolean is stored as 1 or 0; both readers turn any non-zero value back into true.
        _tmp = value.isSelect() ? 1 : 0;
        stmt.bindLong(11, _tmp);
      }
    };
    // Deletes by number alone. No other field is bound, so a bean only needs the right number to
    // remove its row, and a number that matches no row changes nothing.
    this.__deletionAdapterOfVideoWatchHistoryBean = new EntityDeletionOrUpdateAdapter<VideoWatchHistoryBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `VideoWatchHistoryBean` WHERE `number` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoWatchHistoryBean value) {
        stmt.bindLong(1, value.getNumber());
      }
    };
    this.__updateAdapterOfVideoWatchHistoryBean = new EntityDeletionOrUpdateAdapter<VideoWatchHistoryBean>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation end this statement with an exception, which
        // reaches update() and leaves its transaction to roll back.
        return "UPDATE OR ABORT `VideoWatchHistoryBean` SET `number` = ?,`coverUrl` = ?,`title` = ?,`type` = ?,`movieId` = ?,`vid` = ?,`currentLength` = ?,`totalLength` = ?,`vidTitle` = ?,`currentTime` = ?,`isSelect` = ? WHERE `number` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoWatchHistoryBean value) {
        stmt.bindLong(1, value.getNumber());
        if (value.getCoverUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCoverUrl());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
        if (value.getMovieId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMovieId());
        }
        if (value.getVid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVid());
        }
        stmt.bindLong(7, value.getCurrentLength());
        stmt.bindLong(8, value.getTotalLength());
        if (value.getVidTitle() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getVidTitle());
        }
        stmt.bindLong(10, value.getCurrentTime());
        final int _tmp;
        _tmp = value.isSelect() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        // Parameter 12 feeds the WHERE clause with the same number bound at 1, so the key is
        // rewritten with its own value and only the other ten columns can change. A bean whose
        // number matches no row updates nothing.
        stmt.bindLong(12, value.getNumber());
      }
    };
  }

  @Override
  public void insert(VideoWatchHistoryBean videoWatchHistoryBean) {
    // setTransactionSuccessful runs only if the insert returns normally. If the insert throws,
    // that call is skipped and endTransaction in finally rolls the write back instead of
    // committing it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVideoWatchHistoryBean.insert(videoWatchHistoryBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(VideoWatchHistoryBean bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the bean and runs the DELETE. The count of affected rows it returns is
      // dropped, so a caller can't tell whether a row was removed.
      __deletionAdapterOfVideoWatchHistoryBean.handle(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(VideoWatchHistoryBean bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same transaction pattern as insert and delete: an abort from the UPDATE skips
      // setTransactionSuccessful, so nothing is committed.
      __updateAdapterOfVideoWatchHistoryBean.handle(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<VideoWatchHistoryBean> findAll() {
    final String _sql = "select `VideoWatchHistoryBean`.`number` AS `number`, `VideoWatchHistoryBean`.`coverUrl` AS `coverUrl`, `VideoWatchHistoryBean`.`title` AS `title`, `VideoWatchHistoryBean`.`type` AS `type`, `VideoWatchHistoryBean`.`movieId` AS `movieId`, `VideoWatchHistoryBean`.`vid` AS `vid`, `VideoWatchHistoryBean`.`currentLength` AS `currentLength`, `VideoWatchHistoryBean`.`totalLength` AS `totalLength`, `VideoWatchHistoryBean`.`vidTitle` AS `vidTitle`, `VideoWatchHistoryBean`.`currentTime` AS `currentTime`, `VideoWatchHistoryBean`.`isSelect` AS `isSelect` from VideoWatchHistoryBean";
    // Takes a query object with zero bind arguments. It is released in the finally block, so it
    // must not be used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is closed in finally, even when building a row throws partway through.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by column alias once, before the loop. A missing column throws here
      // instead of letting the loop read the wrong field.
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrl");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfMovieId = CursorUtil.getColumnIndexOrThrow(_cursor, "movieId");
      final int _cursorIndexOfVid = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
      final int _cursorIndexOfCurrentLength = CursorUtil.getColumnIndexOrThrow(_cursor, "currentLength");
      final int _cursorIndexOfTotalLength = CursorUtil.getColumnIndexOrThrow(_cursor, "totalLength");
      final int _cursorIndexOfVidTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "vidTitle");
      final int _cursorIndexOfCurrentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTime");
      final int _cursorIndexOfIsSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelect");
      // Sized from the row count. An empty table gives an empty list, never null. The query has no
      // ORDER BY, so the list follows whatever row order SQLite returns.
      final List<VideoWatchHistoryBean> _result = new ArrayList<VideoWatchHistoryBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VideoWatchHistoryBean _item;
        final long _tmpNumber;
        _tmpNumber = _cursor.getLong(_cursorIndexOfNumber);
        final String _tmpCoverUrl;
        _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final String _tmpMovieId;
        _tmpMovieId = _cursor.getString(_cursorIndexOfMovieId);
        final String _tmpVid;
        _tmpVid = _cursor.getString(_cursorIndexOfVid);
        final int _tmpCurrentLength;
        _tmpCurrentLength = _cursor.getInt(_cursorIndexOfCurrentLength);
        final int _tmpTotalLength;
        _tmpTotalLength = _cursor.getInt(_cursorIndexOfTotalLength);
        final String _tmpVidTitle;
        _tmpVidTitle = _cursor.getString(_cursorIndexOfVidTitle);
        final long _tmpCurrentTime;
        _tmpCurrentTime = _cursor.getLong(_cursorIndexOfCurrentTime);
        final boolean _tmpIsSelect;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelect);
        // For example, a stored 1 reads as true and a stored 0 as false, matching how the adapters
        // bind isSelect.
        _tmpIsSelect = _tmp != 0;
        _item = new VideoWatchHistoryBean(_tmpNumber,_tmpCoverUrl,_tmpTitle,_tmpType,_tmpMovieId,_tmpVid,_tmpCurrentLength,_tmpTotalLength,_tmpVidTitle,_tmpCurrentTime,_tmpIsSelect);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public VideoWatchHistoryBean findByMovieId(String id) {
    final String _sql = "select `VideoWatchHistoryBean`.`number` AS `number`, `VideoWatchHistoryBean`.`coverUrl` AS `coverUrl`, `VideoWatchHistoryBean`.`title` AS `title`, `VideoWatchHistoryBean`.`type` AS `type`, `VideoWatchHistoryBean`.`movieId` AS `movieId`, `VideoWatchHistoryBean`.`vid` AS `vid`, `VideoWatchHistoryBean`.`currentLength` AS `currentLength`, `VideoWatchHistoryBean`.`totalLength` AS `totalLength`, `VideoWatchHistoryBean`.`vidTitle` AS `vidTitle`, `VideoWatchHistoryBean`.`currentTime` AS `currentTime`, `VideoWatchHistoryBean`.`isSelect` AS `isSelect` from VideoWatchHistoryBean where movieId = (?)";
    // One bind argument: the movie id at index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL. Because movieId = NULL is never true in SQL, such a call matches
    // no row and returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrl");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfMovieId = CursorUtil.getColumnIndexOrThrow(_cursor, "movieId");
      final int _cursorIndexOfVid = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
      final int _cursorIndexOfCurrentLength = CursorUtil.getColumnIndexOrThrow(_cursor, "currentLength");
      final int _cursorIndexOfTotalLength = CursorUtil.getColumnIndexOrThrow(_cursor, "totalLength");
      final int _cursorIndexOfVidTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "vidTitle");
      final int _cursorIndexOfCurrentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTime");
      final int _cursorIndexOfIsSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelect");
      final VideoWatchHistoryBean _result;
      // Only the first row is read. If several rows share the movieId, which one comes back is not
      // fixed, since the query has no ORDER BY. When no row matches, the result is null.
      if(_cursor.moveToFirst()) {
        final long _tmpNumber;
        _tmpNumber = _cursor.getLong(_cursorIndexOfNumber);
        final String _tmpCoverUrl;
        _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final String _tmpMovieId;
        _tmpMovieId = _cursor.getString(_cursorIndexOfMovieId);
        final String _tmpVid;
        _tmpVid = _cursor.getString(_cursorIndexOfVid);
        final int _tmpCurrentLength;
        _tmpCurrentLength = _cursor.getInt(_cursorIndexOfCurrentLength);
        final int _tmpTotalLength;
        _tmpTotalLength = _cursor.getInt(_cursorIndexOfTotalLength);
        final String _tmpVidTitle;
        _tmpVidTitle = _cursor.getString(_cursorIndexOfVidTitle);
        final long _tmpCurrentTime;
        _tmpCurrentTime = _cursor.getLong(_cursorIndexOfCurrentTime);
        final boolean _tmpIsSelect;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelect);
        _tmpIsSelect = _tmp != 0;
        _result = new VideoWatchHistoryBean(_tmpNumber,_tmpCoverUrl,_tmpTitle,_tmpType,_tmpMovieId,_tmpVid,_tmpCurrentLength,_tmpTotalLength,_tmpVidTitle,_tmpCurrentTime,_tmpIsSelect);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both steps run on every path, including when no row matched or a read threw.
      _cursor.close();
      _statement.release();
    }
  }
}
