/*
 * Stores in-progress collection records in the SQLite table collections_in_progress through Room,
 * with a suspend-style read of all rows, an upsert and a delete by id. Each entity field is turned
 * to or from a column value by one of four converter objects or by the private status switches, so
 * the write binding and the read mapping must stay column-for-column in step. Writes run inside a
 * transaction on Room's transaction dispatcher. The read runs inline when the caller already holds
 * an open transaction and is otherwise dispatched by CoroutinesRoom. Failures in getAll are
 * rethrown as-is through sneakyThrow.
 */
package com.gardato.android.data.features.collections.sources.local.room;

import androidx.room.CoroutinesRoom;

import androidx.room.util.CursorUtil;

import androidx.room.util.DBUtil;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.TransactionElement;
import androidx.sqlite.db.SupportSQLiteStatement;


import com.gardato.android.data.features.collections.models.CarrierDataModel;
import com.gardato.android.data.features.collections.models.CollectionInProgressEntityModel;
import com.gardato.android.data.features.collections.models.CollectionStatusDataModel;
import com.gardato.android.data.features.collections.sources.local.room.converter.BoxConverter;
import com.gardato.android.data.features.collections.sources.local.room.converter.CarrierConverter;
import com.gardato.android.data.features.collections.sources.local.room.converter.DateConverter;
import com.gardato.android.data.features.collections.sources.local.room.converter.LocalDateTimeConverter;
import com.gardato.android.data.features.lockers.models.BoxDataModel;

import java.time.LocalDateTime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;


public final class CollectionsInProgressDao_Impl implements CollectionsInProgressDao {
  private final RoomDatabase __db;

  /**
   * Compiled once per database and reused for each save; it binds the nine columns in the order of
   * the INSERT column list.
   */
  private final EntityInsertionAdapter<CollectionInProgressEntityModel> __insertionAdapterOfCollectionInProgressEntityModel;

  /**
   * Shared DELETE statement; each acquire must be paired with a release so the cached statement
   * can be reused by the next remove.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemove;

  /**
   * One instance of each converter serves every bind and every row read in this DAO.
   */
  private final LocalDateTimeConverter __localDateTimeConverter = new LocalDateTimeConverter();

  private final CarrierConverter __carrierConverter = new CarrierConverter();

  private final BoxConverter __boxConverter = new BoxConverter();

  private final DateConverter __dateConverter = new DateConverter();

  public CollectionsInProgressDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCollectionInProgressEntityModel = new EntityInsertionAdapter<CollectionInProgressEntityModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE turns a unique-key conflict into a replacement of the old row instead of an
        // error, so save acts as an upsert.
        return "INSERT OR REPLACE INTO `collections_in_progress` (`id`,`pending_at`,`finished_at`,`carrier`,`status`,`box`,`open_code`,`collection_date_changed_to`,`expiration_date`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CollectionInProgressEntityModel entity) {
        // Bind positions are 1-based and follow the column list above; id is a primitive, so it is
        // always bound.
        statement.bindLong(1, entity.getId());
        // A converter result of null, for example for a missing pendingAt, stores SQL NULL rather
        // than failing.
        final String _tmp = __localDateTimeConverter.toDateString(entity.getPendingAt());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        final String _tmp_1 = __localDateTimeConverter.toDateString(entity.getFinishedAt());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
        final String _tmp_2 = __carrierConverter.toString(entity.getCarrier());
        if (_tmp_2 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_2);
        }
        // Status is bound without a null check: a null status makes the enum switch throw
        // NullPointerException, and an unlisted constant throws IllegalArgumentException.
        final String _tmp_3 = __CollectionStatusDataModel_enumToString(entity.getStatus());
        statement.bindString(5, _tmp_3);
        final String _tmp_4 = __boxConverter.toString(entity.getBox());
        if (_tmp_4 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_4);
        }
        statement.bindString(7, entity.getOpenCode());
        // dateChangedTo is stored as the Long returned by dateConverter, while the other three
        // dates go through the string converter.
        final Long _tmp_5 = __dateConverter.dateToTimestamp(entity.getDateChangedTo());
        if (_tmp_5 == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp_5);
        }
        final String _tmp_6 = __localDateTimeConverter.toDateString(entity.getExpirationDate());
        if (_tmp_6 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_6);
        }
      }
    };
    this.__preparedStmtOfRemove = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes by id only; an id that matches no row deletes nothing and raises no error.
        final String _query = "DELETE FROM collections_in_progress WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object getAll(Continuation<? super List<CollectionInProgressEntityModel>> $completion) {
    try {
      final String _sql = "SELECT * FROM collections_in_progress";
      // Pooled query object with zero bind arguments; it goes back to the pool through release in
      // the finally block below.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      // Shared by the cursor query and CoroutinesRoom.execute, so cancelling the coroutine and
      // cancelling the query act on the same signal.
      final CancellationSignal _cancellationSignal = new CancellationSignal();
      final Callable<List<CollectionInProgressEntityModel>> _callable = new Callable<List<CollectionInProgressEntityModel>>() {
        @Override
        public List<CollectionInProgressEntityModel> call() throws Exception {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
          try {
            // Column positions are resolved once before the loop; if any of these names is
            // missing, the call throws and the whole read fails.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPendingAt = CursorUtil.getColumnIndexOrThrow(_cursor, "pending_at");
            final int _cursorIndexOfFinishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "finished_at");
            final int _cursorIndexOfCarrier = CursorUtil.getColumnIndexOrThrow(_cursor, "carrier");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfBox = CursorUtil.getColumnIndexOrThrow(_cursor, "box");
            final int _cursorIndexOfOpenCode = CursorUtil.getColumnIndexOrThrow(_cursor, "open_code");
            final int _cursorIndexOfDateChangedTo = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_date_changed_to");
            final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_date");
            // Presized from the row count; an empty table yields an empty list, never null.
            final List<CollectionInProgressEntityModel> _result = new ArrayList<CollectionInProgressEntityModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final CollectionInProgressEntityModel _item;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final LocalDateTime _tmpPendingAt;
              final String _tmp;
              // Each nullable column is checked with isNull first, so NULL becomes a null string
              // and the converter decides how to map it.
              if (_cursor.isNull(_cursorIndexOfPendingAt)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfPendingAt);
              }
              _tmpPendingAt = __localDateTimeConverter.toDate(_tmp);
              final LocalDateTime _tmpFinishedAt;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfFinishedAt)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfFinishedAt);
              }
              _tmpFinishedAt = __localDateTimeConverter.toDate(_tmp_1);
              final CarrierDataModel _tmpCarrier;
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfCarrier)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfCarrier);
              }
              // Carrier text is turned into a CarrierDataModel through CarrierConverter.toBox.
              _tmpCarrier = __carrierConverter.toBox(_tmp_2);
              final CollectionStatusDataModel _tmpStatus;
              final String _tmp_3;
              // Status has no null check; the stored text must be one of the five names handled by
              // the string-to-enum switch.
              _tmp_3 = _cursor.getString(_cursorIndexOfStatus);
              _tmpStatus = __CollectionStatusDataModel_stringToEnum(_tmp_3);
              final BoxDataModel _tmpBox;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfBox)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfBox);
              }
              _tmpBox = __boxConverter.toBox(_tmp_4);
              // If the box converter yields null, whether from a NULL column or otherwise, the
              // whole read aborts with IllegalStateException rather than skipping the row.
              if (_tmpBox == null) {
                throw new IllegalStateException("Expected NON-NULL 'com.gardato.android.data.features.lockers.models.BoxDataModel', but it was NULL.");
              }
              final String _tmpOpenCode;
              _tmpOpenCode = _cursor.getString(_cursorIndexOfOpenCode);
              final Date _tmpDateChangedTo;
              final Long _tmp_5;
              if (_cursor.isNull(_cursorIndexOfDateChangedTo)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getLong(_cursorIndexOfDateChangedTo);
              }
              _tmpDateChangedTo = __dateConverter.fromTimestamp(_tmp_5);
              final LocalDateTime _tmpExpirationDate;
              final String _tmp_6;
              if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getString(_cursorIndexOfExpirationDate);
              }
              _tmpExpirationDate = __localDateTimeConverter.toDate(_tmp_6);
              // Constructor argument order mirrors the column order of the INSERT statement.
              _item = new CollectionInProgressEntityModel(_tmpId,_tmpPendingAt,_tmpFinishedAt,_tmpCarrier,_tmpStatus,_tmpBox,_tmpOpenCode,_tmpDateChangedTo,_tmpExpirationDate);
              _result.add(_item);
            }
            return _result;
          } finally {
            // Closing the cursor and releasing the query run even when mapping a row throws, so a
            // bad row leaks neither.
            _cursor.close();
            _statement.release();
          }
        }
      };
      final Object _result;
      // Inside an open transaction the query runs inline on the calling thread, so it joins that
      // transaction and sees its uncommitted writes; otherwise it is handed to CoroutinesRoom.
      if (__db.isOpenInternal() && __db.inTransaction()) {
        _result = _callable.call();
      } else {
        // The query dispatcher is created once per database and cached in its backing field map
        // Suspend until the query job resumes the continuation; cancelling it cancels the query
        // Either the finished list or the suspension marker, which the coroutine machinery
        // handles.
        _result = CoroutinesRoom.execute(__db, false, _cancellationSignal, _callable, $completion);
        final CoroutineSingletons _suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      }
      return _result;
    } catch (Throwable _throwable) {
      // sneakyThrow never returns; the throw keyword only satisfies Java's flow rules, so no
      // return is needed after it.
      throw sneakyThrow(_throwable);
    }
  }

  @Override
  public Object save(final CollectionInProgressEntityModel collection,
      Continuation<? super Unit> $completion) {
    // The insert runs in its own begin/end pair on the transaction dispatcher; only a
    // setTransactionSuccessful call before endTransaction commits it.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCollectionInProgressEntityModel.insert(collection);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object remove(final long collectionId, Continuation<? super Unit> $completion) {
    // Like save, the delete runs on the transaction dispatcher in its own transaction; its
    // affected-row count is discarded.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is bound before the transaction opens, and the outer finally releases it
        // even if the delete or the commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemove.acquire();
        _stmt.bindLong(1, collectionId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfRemove.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Stores each status as its exact constant name, for example EMPTY_RETRIEVAL becomes
   * "EMPTY_RETRIEVAL"; an enum constant not listed here throws IllegalArgumentException on save.
   */
  private String __CollectionStatusDataModel_enumToString(final CollectionStatusDataModel _value) {
    switch (_value) {
      case PENDING: return "PENDING";
      case EXPIRED: return "EXPIRED";
      case FINISHED: return "FINISHED";
      case ERROR: return "ERROR";
      case EMPTY_RETRIEVAL: return "EMPTY_RETRIEVAL";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Exact inverse of the method above; matching is case-sensitive, so text such as "pending"
   * throws IllegalArgumentException and fails the read.
   */
  private CollectionStatusDataModel __CollectionStatusDataModel_stringToEnum(final String value) {
    switch (value) {
      case "PENDING": return CollectionStatusDataModel.PENDING;
      case "EXPIRED": return CollectionStatusDataModel.EXPIRED;
      case "FINISHED": return CollectionStatusDataModel.FINISHED;
      case "ERROR": return CollectionStatusDataModel.ERROR;
      case "EMPTY_RETRIEVAL": return CollectionStatusDataModel.EMPTY_RETRIEVAL;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
    }
  }

  /**
   * Returns no classes: the four converters this DAO uses are built by its own field initializers,
   * so none have to be supplied from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Rethrows any throwable, checked or not, without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is unchecked and erased at run time, so the original throwable propagates
    // unwrapped.
    throw (T) thrown;
  }
}
