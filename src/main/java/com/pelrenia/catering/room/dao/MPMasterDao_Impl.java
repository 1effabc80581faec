/*
 * Persists and reads MPMaster records in the SQLite table t_mp_pt_master through Room,
 * implementing MPMasterDao. The constructor builds one reusable statement helper per write
 * operation on the shared RoomDatabase. Each public write method runs inside its own transaction,
 * so a failure part way through leaves the table as it was. Each read builds a one-shot
 * RoomSQLiteQuery, runs it through DBUtil, and copies every cursor row field by field into a new
 * MPMaster through its 32-argument constructor. It then closes the cursor and releases the query.
 * The status column links several methods: updateAll sets it to 1 on every row, and queryAll,
 * queryById and queryMP123 return only rows whose status is 1.
 */
package com.pelrenia.catering.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelrenia.catering.room.entity.MPMaster;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements MPMasterDao on top of one RoomDatabase. It holds no row data of its own, only the
 * database and the statement helpers built in the constructor.
 */
@SuppressWarnings("unchecked")
public final class MPMasterDao_Impl implements MPMasterDao {
  /**
   * Database that every method runs against and whose transactions wrap the writes; each adapter
   * below is created with this same instance.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT OR REPLACE statement used by add and addBatch; the underlying
   * compiled statement is reused across calls when it is not already in use.
   */
  private final EntityInsertionAdapter<MPMaster> __insertionAdapterOfMPMaster;

  /**
   * Deletes by primary key only; used by deleteSingle.
   */
  private final EntityDeletionOrUpdateAdapter<MPMaster> __deletionAdapterOfMPMaster;

  /**
   * Rewrites all 32 columns of the row matched by id; used by update.
   */
  private final EntityDeletionOrUpdateAdapter<MPMaster> __updateAdapterOfMPMaster;

  /**
   * Reusable statement that sets status to 1 on every row; updateAll acquires it and releases it
   * again.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateAll;

  /**
   * Reusable statement that deletes every row; deleteAll acquires it and releases it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only wires up the helpers and runs no SQL. Each helper asks for its SQL through createQuery
   * when a statement is first needed.
   */
  public MPMasterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The column order in createQuery must match the bind indices below: index 1 is id, 6 is
    // billid, 25 and 26 are payment and discountamt, and 32 is updatename. A field added to
    // MPMaster needs both the column list and the bind method extended.
    this.__insertionAdapterOfMPMaster = new EntityInsertionAdapter<MPMaster>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that inserting an MPMaster whose id already exists removes the old row
        // and writes the new one instead of failing. add and addBatch therefore act as upserts
        // keyed on id.
        return "INSERT OR REPLACE INTO `t_mp_pt_master` (`id`,`spid`,`sid`,`status`,`dateflag`,`billid`,`billno`,`name`,`createtime`,`updatetime`,`operid`,`opername`,`startdate`,`enddate`,`billtype`,`effectday`,`posflag`,`scanflag`,`takeoutflag`,`applytype`,`stopflag`,`appflag`,`number`,`billnum`,`payment`,`discountamt`,`createid`,`createname`,`updateid`,`startdateLong`,`enddateLong`,`updatename`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MPMaster value) {
        // SQLite parameters are 1-based, so the first column, id, takes index 1; int values are
        // widened to long by bindLong.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSpid());
        stmt.bindLong(3, value.getSid());
        stmt.bindLong(4, value.getStatus());
        stmt.bindLong(5, value.getDateflag());
        // String fields of MPMaster may be null, and bindString does not accept null, so each one
        // is checked and written as SQL NULL. The int, long and double fields cannot be null and
        // are bound directly.
        if (value.getBillid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBillid());
        }
        if (value.getBillno() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBillno());
        }
        if (value.getName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getName());
        }
        if (value.getCreatetime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCreatetime());
        }
        if (value.getUpdatetime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUpdatetime());
        }
        if (value.getOperid() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getOperid());
        }
        if (value.getOpername() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getOpername());
        }
        if (value.getStartdate() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getStartdate());
        }
        if (value.getEnddate() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getEnddate());
        }
        stmt.bindLong(15, value.getBilltype());
        if (value.getEffectday() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getEffectday());
        }
        // Flag fields such as posflag and stopflag are plain ints with no range check here;
        // whatever int the entity holds is stored as is.
        stmt.bindLong(17, value.getPosflag());
        stmt.bindLong(18, value.getScanflag());
        stmt.bindLong(19, value.getTakeoutflag());
        stmt.bindLong(20, value.getApplytype());
        stmt.bindLong(21, value.getStopflag());
        stmt.bindLong(22, value.getAppflag());
        stmt.bindLong(23, value.getNumber());
        stmt.bindLong(24, value.getBillnum());
        // payment and discountamt are bound as doubles, so amounts are stored as floating-point
        // values and read back with getDouble.
        stmt.bindDouble(25, value.getPayment());
        stmt.bindDouble(26, value.getDiscountamt());
        if (value.getCreateid() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getCreateid());
        }
        if (value.getCreatename() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getCreatename());
        }
        if (value.getUpdateid() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getUpdateid());
        }
        // startdateLong and enddateLong are bound as longs without narrowing, separately from the
        // text startdate and enddate at indices 13 and 14.
        stmt.bindLong(30, value.getStartdateLong());
        stmt.bindLong(31, value.getEnddateLong());
        if (value.getUpdatename() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getUpdatename());
        }
      }
    };
    // Only the id of each passed entity matters here. An MPMaster whose id is not in the table
    // deletes nothing and raises no error.
    this.__deletionAdapterOfMPMaster = new EntityDeletionOrUpdateAdapter<MPMaster>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `t_mp_pt_master` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MPMaster value) {
        // Fills the single placeholder in the WHERE id clause; every other field of the entity is
        // ignored.
        stmt.bindLong(1, value.getId());
      }
    };
    // UPDATE OR ABORT makes a constraint violation fail the statement with an exception. update()
    // then never reaches setTransactionSuccessful, so the whole batch is rolled back.
    this.__updateAdapterOfMPMaster = new EntityDeletionOrUpdateAdapter<MPMaster>(__db) {
      @Override
      public String createQuery() {
        // Has 33 placeholders: 32 for the SET list in column order and a final one for the WHERE
        // id. Because id is set to the same value it is matched on, the key does not change.
        return "UPDATE OR ABORT `t_mp_pt_master` SET `id` = ?,`spid` = ?,`sid` = ?,`status` = ?,`dateflag` = ?,`billid` = ?,`billno` = ?,`name` = ?,`createtime` = ?,`updatetime` = ?,`operid` = ?,`opername` = ?,`startdate` = ?,`enddate` = ?,`billtype` = ?,`effectday` = ?,`posflag` = ?,`scanflag` = ?,`takeoutflag` = ?,`applytype` = ?,`stopflag` = ?,`appflag` = ?,`number` = ?,`billnum` = ?,`payment` = ?,`discountamt` = ?,`createid` = ?,`createname` = ?,`updateid` = ?,`startdateLong` = ?,`enddateLong` = ?,`updatename` = ? WHERE `id` = ?";
      }

      // Indices 1 to 32 mirror the insert binding exactly, including the null checks on String
      // fields; only index 33 differs.
      @Override
      public void bind(SupportSQLiteStatement stmt, MPMaster value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSpid());
        stmt.bindLong(3, value.getSid());
        stmt.bindLong(4, value.getStatus());
        stmt.bindLong(5, value.getDateflag());
        if (value.getBillid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBillid());
        }
        if (value.getBillno() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBillno());
        }
        if (value.getName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getName());
        }
        if (value.getCreatetime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCreatetime());
        }
        if (value.getUpdatetime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUpdatetime());
        }
        if (value.getOperid() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getOperid());
        }
        if (value.getOpername() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getOpername());
        }
        if (value.getStartdate() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getStartdate());
        }
        if (value.getEnddate() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getEnddate());
        }
        stmt.bindLong(15, value.getBilltype());
        if (value.getEffectday() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getEffectday());
        }
        stmt.bindLong(17, value.getPosflag());
        stmt.bindLong(18, value.getScanflag());
        stmt.bindLong(19, value.getTakeoutflag());
        stmt.bindLong(20, value.getApplytype());
        stmt.bindLong(21, value.getStopflag());
        stmt.bindLong(22, value.getAppflag());
        stmt.bindLong(23, value.getNumber());
        stmt.bindLong(24, value.getBillnum());
        stmt.bindDouble(25, value.getPayment());
        stmt.bindDouble(26, value.getDiscountamt());
        if (value.getCreateid() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getCreateid());
        }
        if (value.getCreatename() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getCreatename());
        }
        if (value.getUpdateid() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getUpdateid());
        }
        stmt.bindLong(30, value.getStartdateLong());
        stmt.bindLong(31, value.getEnddateLong());
        if (value.getUpdatename() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getUpdatename());
        }
        // The 33rd parameter selects the row to change: the entity's own id, the same value bound
        // at index 1.
        stmt.bindLong(33, value.getId());
      }
    };
    // status is written as the text '1'. In the INTEGER column Room declares for an int field,
    // SQLite's type affinity stores that as the integer 1, which is what the status = 1 filters in
    // the reads compare against.
    this.__preparedStmtOfUpdateAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row becomes status 1, including rows that queryAll
        // and queryById skipped before the call.
        final String _query = "UPDATE t_mp_pt_master set status='1'";
        return _query;
      }
    };
    // Clears the whole table in one statement.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause every row is removed; the table and its definition remain.
        final String _query = "DELETE FROM t_mp_pt_master ";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces each given MPMaster within one transaction; an empty array commits without
   * changing anything.
   */
  @Override
  public void add(final MPMaster... mposMasters) {
    // Room guard that throws instead of running this blocking call from a coroutine context that
    // belongs to a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Opening the transaction before inserting makes the batch all-or-nothing. If the third of
    // five rows throws, setTransactionSuccessful is never reached and endTransaction rolls back
    // all five.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMPMaster.insert(mposMasters);
      // Reached only after every insert has succeeded; without this call endTransaction rolls the
      // work back.
      __db.setTransactionSuccessful();
    } finally {
      // Placed in finally so the transaction is always closed, committed or rolled back, even when
      // an insert throws.
      __db.endTransaction();
    }
  }

  /**
   * Works like add but takes a List instead of varargs; an empty list commits and changes nothing.
   */
  @Override
  public void addBatch(final List<MPMaster> mposMasters) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMPMaster.insert(mposMasters);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each given entity by id within one transaction; if any delete fails, all of them are
   * rolled back.
   */
  @Override
  public void deleteSingle(final MPMaster... mpMasters) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per element and rebinds the id each time.
      __deletionAdapterOfMPMaster.handleMultiple(mpMasters);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the row of each given entity, matched by id, within one transaction; an entity with
   * no matching row changes nothing.
   */
  @Override
  public void update(final MPMaster... mposMasters) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs one UPDATE per element; the count of affected rows is not passed back to the caller.
      __updateAdapterOfMPMaster.handleMultiple(mposMasters);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sets status to 1 on every row within one transaction.
   */
  @Override
  public void updateAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction begins and must be returned through
    // release, which the finally block does on every path.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete runs the UPDATE and returns the number of rows changed; that number is
      // not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the statement goes back to the shared slot for the next
      // updateAll, even when the update throws.
      __preparedStmtOfUpdateAll.release(_stmt);
    }
  }

  /**
   * Removes every row of t_mp_pt_master within one transaction, with the same acquire, execute and
   * release steps as updateAll.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // On an empty table this changes nothing and still commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Returns every row whose status is 1 as a new list, in whatever order SQLite produces, or an
   * empty list when no row matches.
   */
  @Override
  public List<MPMaster> queryAll() {
    // The columns are listed explicitly, so their positions are fixed: id is 0, billid 5,
    // effectday 15 and updatename 31. The cursor reads below rely on those positions, so
    // reordering this list without changing the getInt and getString indices would load the wrong
    // fields.
    final String _sql = "SELECT `t_mp_pt_master`.`id` AS `id`, `t_mp_pt_master`.`spid` AS `spid`, `t_mp_pt_master`.`sid` AS `sid`, `t_mp_pt_master`.`status` AS `status`, `t_mp_pt_master`.`dateflag` AS `dateflag`, `t_mp_pt_master`.`billid` AS `billid`, `t_mp_pt_master`.`billno` AS `billno`, `t_mp_pt_master`.`name` AS `name`, `t_mp_pt_master`.`createtime` AS `createtime`, `t_mp_pt_master`.`updatetime` AS `updatetime`, `t_mp_pt_master`.`operid` AS `operid`, `t_mp_pt_master`.`opername` AS `opername`, `t_mp_pt_master`.`startdate` AS `startdate`, `t_mp_pt_master`.`enddate` AS `enddate`, `t_mp_pt_master`.`billtype` AS `billtype`, `t_mp_pt_master`.`effectday` AS `effectday`, `t_mp_pt_master`.`posflag` AS `posflag`, `t_mp_pt_master`.`scanflag` AS `scanflag`, `t_mp_pt_master`.`takeoutflag` AS `takeoutflag`, `t_mp_pt_master`.`applytype` AS `applytype`, `t_mp_pt_master`.`stopflag` AS `stopflag`, `t_mp_pt_master`.`appflag` AS `appflag`, `t_mp_pt_master`.`number` AS `number`, `t_mp_pt_master`.`billnum` AS `billnum`, `t_mp_pt_master`.`payment` AS `payment`, `t_mp_pt_master`.`discountamt` AS `discountamt`, `t_mp_pt_master`.`createid` AS `createid`, `t_mp_pt_master`.`createname` AS `createname`, `t_mp_pt_master`.`updateid` AS `updateid`, `t_mp_pt_master`.`startdateLong` AS `startdateLong`, `t_mp_pt_master`.`enddateLong` AS `enddateLong`, `t_mp_pt_master`.`updatename` AS `updatename` FROM t_mp_pt_master WHERE status = 1";
    // Uses zero arguments because this SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument means the cursor is not first copied into memory, and the null means the
    // query offers no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getCount sizes the list up front, so it never has to grow while it is filled.
      final List<MPMaster> _result = new ArrayList<MPMaster>(_cursor.getCount());
      // The cursor starts before the first row, so an empty result skips the loop and returns the
      // empty list.
      while(_cursor.moveToNext()) {
        final MPMaster _item;
        final int _tmpId;
        // Primitive fields are read straight from their fixed position; only the String fields
        // below get an isNull check.
        _tmpId = _cursor.getInt(0);
        final int _tmpSpid;
        _tmpSpid = _cursor.getInt(1);
        final int _tmpSid;
        _tmpSid = _cursor.getInt(2);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(3);
        final int _tmpDateflag;
        _tmpDateflag = _cursor.getInt(4);
        final String _tmpBillid;
        // Checking isNull first turns a NULL column into a Java null. The same pattern repeats for
        // each String field.
        if (_cursor.isNull(5)) {
          _tmpBillid = null;
        } else {
          _tmpBillid = _cursor.getString(5);
        }
        final String _tmpBillno;
        if (_cursor.isNull(6)) {
          _tmpBillno = null;
        } else {
          _tmpBillno = _cursor.getString(6);
        }
        final String _tmpName;
        if (_cursor.isNull(7)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(7);
        }
        final String _tmpCreatetime;
        if (_cursor.isNull(8)) {
          _tmpCreatetime = null;
        } else {
          _tmpCreatetime = _cursor.getString(8);
        }
        final String _tmpUpdatetime;
        if (_cursor.isNull(9)) {
          _tmpUpdatetime = null;
        } else {
          _tmpUpdatetime = _cursor.getString(9);
        }
        final String _tmpOperid;
        if (_cursor.isNull(10)) {
          _tmpOperid = null;
        } else {
          _tmpOperid = _cursor.getString(10);
        }
        final String _tmpOpername;
        if (_cursor.isNull(11)) {
          _tmpOpername = null;
        } else {
          _tmpOpername = _cursor.getString(11);
        }
        final String _tmpStartdate;
        if (_cursor.isNull(12)) {
          _tmpStartdate = null;
        } else {
          _tmpStartdate = _cursor.getString(12);
        }
        final String _tmpEnddate;
        if (_cursor.isNull(13)) {
          _tmpEnddate = null;
        } else {
          _tmpEnddate = _cursor.getString(13);
        }
        final int _tmpBilltype;
        _tmpBilltype = _cursor.getInt(14);
        final String _tmpEffectday;
        if (_cursor.isNull(15)) {
          _tmpEffectday = null;
        } else {
          _tmpEffectday = _cursor.getString(15);
        }
        final int _tmpPosflag;
        _tmpPosflag = _cursor.getInt(16);
        final int _tmpScanflag;
        _tmpScanflag = _cursor.getInt(17);
        final int _tmpTakeoutflag;
        _tmpTakeoutflag = _cursor.getInt(18);
        final int _tmpApplytype;
        _tmpApplytype = _cursor.getInt(19);
        final int _tmpStopflag;
        _tmpStopflag = _cursor.getInt(20);
        final int _tmpAppflag;
        _tmpAppflag = _cursor.getInt(21);
        final int _tmpNumber;
        _tmpNumber = _cursor.getInt(22);
        final int _tmpBillnum;
        _tmpBillnum = _cursor.getInt(23);
        final double _tmpPayment;
        _tmpPayment = _cursor.getDouble(24);
        final double _tmpDiscountamt;
        _tmpDiscountamt = _cursor.getDouble(25);
        final String _tmpCreateid;
        if (_cursor.isNull(26)) {
          _tmpCreateid = null;
        } else {
          _tmpCreateid = _cursor.getString(26);
        }
        final String _tmpCreatename;
        if (_cursor.isNull(27)) {
          _tmpCreatename = null;
        } else {
          _tmpCreatename = _cursor.getString(27);
        }
        final String _tmpUpdateid;
        if (_cursor.isNull(28)) {
          _tmpUpdateid = null;
        } else {
          _tmpUpdateid = _cursor.getString(28);
        }
        final long _tmpStartdateLong;
        _tmpStartdateLong = _cursor.getLong(29);
        final long _tmpEnddateLong;
        _tmpEnddateLong = _cursor.getLong(30);
        final String _tmpUpdatename;
        if (_cursor.isNull(31)) {
          _tmpUpdatename = null;
        } else {
          _tmpUpdatename = _cursor.getString(31);
        }
        // The constructor arguments follow the same 32-field order as the column list. Swapping
        // two arguments of the same type, such as operid and opername, would still compile but
        // would put each value in the wrong field.
        _item = new MPMaster(_tmpId,_tmpSpid,_tmpSid,_tmpStatus,_tmpDateflag,_tmpBillid,_tmpBillno,_tmpName,_tmpCreatetime,_tmpUpdatetime,_tmpOperid,_tmpOpername,_tmpStartdate,_tmpEnddate,_tmpBilltype,_tmpEffectday,_tmpPosflag,_tmpScanflag,_tmpTakeoutflag,_tmpApplytype,_tmpStopflag,_tmpAppflag,_tmpNumber,_tmpBillnum,_tmpPayment,_tmpDiscountamt,_tmpCreateid,_tmpCreatename,_tmpUpdateid,_tmpStartdateLong,_tmpEnddateLong,_tmpUpdatename);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally frees both even if building an
      // MPMaster throws; release hands the RoomSQLiteQuery back to Room's shared pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns master rows for one spid that have status 1, stopflag 0 and billtype 1, 2 or 3, are
   * linked through t_mp_store to the given sid or to 0, have no matching t_mp_pt_time row, and
   * pass the effectday and date conditions in the SQL.
   */
  @Override
  public List<MPMaster> queryMP123(final int spid, final int sid, final int weekflag,
      final String today) {
    // The SELECT adds SUBSTR(a.effectday, ?, 1) as effectday, which takes one character at
    // position weekflag; weekflag 3 yields the third character. The LEFT JOIN on t_mp_pt_time
    // combined with b.id IS NULL keeps only master rows that have no matching time row. Because
    // appflag = 1 is part of that join condition, rows with another appflag never match b and so
    // always pass the test. The INNER JOIN requires a t_mp_store row with billflag 'MPPT' whose
    // sbillid equals the billid.
    final String _sql = " SELECT a.*, SUBSTR (a.effectday, ?, 1 ) AS effectday     FROM t_mp_pt_master a LEFT JOIN t_mp_pt_time b ON a.spid= b.spid     AND a.sid= b.sid     AND a.billid= b.billid     AND a.appflag = 1     INNER JOIN t_mp_store sto ON a.spid= sto.spid     AND a.billid = sto.sbillid     AND sto.billflag= 'MPPT' WHERE a.spid=?     AND sto.sid IN ( ?, 0 )     AND a.status= 1     AND a.stopflag= 0     AND a.billtype IN ( 1, 2, 3 )     AND b.id IS NULL     AND effectday = '1'     AND ((( a.startdate  <= ? AND (a.enddate || ' 23:59:59') >= ?)     AND a.dateflag= 1) OR a.dateflag= 0     AND NOT EXISTS ( SELECT a.billid FROM t_mp_pt_nodate n WHERE a.spid= n.spid     AND a.sid= n.sid AND a.billid= n.billid AND n.spid = ?      AND a.startdate <= ? AND enddate >= ?)) ";
    // Eight placeholders. AND binds tighter than OR, so the date test reads as follows: either
    // startdate <= today and enddate plus ' 23:59:59' >= today with dateflag 1, or dateflag 0 with
    // no matching t_mp_pt_nodate row. Appending ' 23:59:59' to the end date lets a today value
    // that carries a time of day still compare at or below the end date's text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
    int _argIndex = 1;
    // The placeholder order follows the SQL text: 1 is the SUBSTR position, 2 is a.spid, 3 is the
    // sto.sid list, 4 and 5 are the start and end bounds, 6 is n.spid, and 7 and 8 are the bounds
    // inside NOT EXISTS.
    _statement.bindLong(_argIndex, weekflag);
    _argIndex = 2;
    _statement.bindLong(_argIndex, spid);
    _argIndex = 3;
    // sid is compared against sto.sid, alongside the literal 0, not against a.sid.
    _statement.bindLong(_argIndex, sid);
    _argIndex = 4;
    // The same today value fills four placeholders. If today is null, every comparison with it is
    // unknown: no dateflag 1 row passes the date window, and the subquery matches nothing, so
    // every dateflag 0 row passes NOT EXISTS.
    if (today == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, today);
    }
    _argIndex = 5;
    if (today == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, today);
    }
    _argIndex = 6;
    // spid is bound a second time for the n.spid filter inside the subquery.
    _statement.bindLong(_argIndex, spid);
    _argIndex = 7;
    if (today == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, today);
    }
    _argIndex = 8;
    if (today == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, today);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Because the SELECT is a.* plus an alias, columns are looked up by name instead of by
      // position; getColumnIndexOrThrow throws if a name is missing from the result.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSpid = CursorUtil.getColumnIndexOrThrow(_cursor, "spid");
      final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfDateflag = CursorUtil.getColumnIndexOrThrow(_cursor, "dateflag");
      final int _cursorIndexOfBillid = CursorUtil.getColumnIndexOrThrow(_cursor, "billid");
      final int _cursorIndexOfBillno = CursorUtil.getColumnIndexOrThrow(_cursor, "billno");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCreatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "createtime");
      final int _cursorIndexOfUpdatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatetime");
      final int _cursorIndexOfOperid = CursorUtil.getColumnIndexOrThrow(_cursor, "operid");
      final int _cursorIndexOfOpername = CursorUtil.getColumnIndexOrThrow(_cursor, "opername");
      final int _cursorIndexOfStartdate = CursorUtil.getColumnIndexOrThrow(_cursor, "startdate");
      final int _cursorIndexOfEnddate = CursorUtil.getColumnIndexOrThrow(_cursor, "enddate");
      final int _cursorIndexOfBilltype = CursorUtil.getColumnIndexOrThrow(_cursor, "billtype");
      final int _cursorIndexOfEffectday = CursorUtil.getColumnIndexOrThrow(_cursor, "effectday");
      final int _cursorIndexOfPosflag = CursorUtil.getColumnIndexOrThrow(_cursor, "posflag");
      final int _cursorIndexOfScanflag = CursorUtil.getColumnIndexOrThrow(_cursor, "scanflag");
      final int _cursorIndexOfTakeoutflag = CursorUtil.getColumnIndexOrThrow(_cursor, "takeoutflag");
      final int _cursorIndexOfApplytype = CursorUtil.getColumnIndexOrThrow(_cursor, "applytype");
      final int _cursorIndexOfStopflag = CursorUtil.getColumnIndexOrThrow(_cursor, "stopflag");
      final int _cursorIndexOfAppflag = CursorUtil.getColumnIndexOrThrow(_cursor, "appflag");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfBillnum = CursorUtil.getColumnIndexOrThrow(_cursor, "billnum");
      final int _cursorIndexOfPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "payment");
      final int _cursorIndexOfDiscountamt = CursorUtil.getColumnIndexOrThrow(_cursor, "discountamt");
      final int _cursorIndexOfCreateid = CursorUtil.getColumnIndexOrThrow(_cursor, "createid");
      final int _cursorIndexOfCreatename = CursorUtil.getColumnIndexOrThrow(_cursor, "createname");
      final int _cursorIndexOfUpdateid = CursorUtil.getColumnIndexOrThrow(_cursor, "updateid");
      final int _cursorIndexOfStartdateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "startdateLong");
      final int _cursorIndexOfEnddateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "enddateLong");
      final int _cursorIndexOfUpdatename = CursorUtil.getColumnIndexOrThrow(_cursor, "updatename");
      final int _cursorIndexOfEffectday_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "effectday");
      // Pre-sized from the row count, as in queryAll.
      final List<MPMaster> _result = new ArrayList<MPMaster>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MPMaster _item_1;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpSpid;
        _tmpSpid = _cursor.getInt(_cursorIndexOfSpid);
        final int _tmpSid;
        _tmpSid = _cursor.getInt(_cursorIndexOfSid);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpDateflag;
        _tmpDateflag = _cursor.getInt(_cursorIndexOfDateflag);
        final String _tmpBillid;
        if (_cursor.isNull(_cursorIndexOfBillid)) {
          _tmpBillid = null;
        } else {
          _tmpBillid = _cursor.getString(_cursorIndexOfBillid);
        }
        final String _tmpBillno;
        if (_cursor.isNull(_cursorIndexOfBillno)) {
          _tmpBillno = null;
        } else {
          _tmpBillno = _cursor.getString(_cursorIndexOfBillno);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpCreatetime;
        if (_cursor.isNull(_cursorIndexOfCreatetime)) {
          _tmpCreatetime = null;
        } else {
          _tmpCreatetime = _cursor.getString(_cursorIndexOfCreatetime);
        }
        final String _tmpUpdatetime;
        if (_cursor.isNull(_cursorIndexOfUpdatetime)) {
          _tmpUpdatetime = null;
        } else {
          _tmpUpdatetime = _cursor.getString(_cursorIndexOfUpdatetime);
        }
        final String _tmpOperid;
        if (_cursor.isNull(_cursorIndexOfOperid)) {
          _tmpOperid = null;
        } else {
          _tmpOperid = _cursor.getString(_cursorIndexOfOperid);
        }
        final String _tmpOpername;
        if (_cursor.isNull(_cursorIndexOfOpername)) {
          _tmpOpername = null;
        } else {
          _tmpOpername = _cursor.getString(_cursorIndexOfOpername);
        }
        final String _tmpStartdate;
        if (_cursor.isNull(_cursorIndexOfStartdate)) {
          _tmpStartdate = null;
        } else {
          _tmpStartdate = _cursor.getString(_cursorIndexOfStartdate);
        }
        final String _tmpEnddate;
        if (_cursor.isNull(_cursorIndexOfEnddate)) {
          _tmpEnddate = null;
        } else {
          _tmpEnddate = _cursor.getString(_cursorIndexOfEnddate);
        }
        final int _tmpBilltype;
        _tmpBilltype = _cursor.getInt(_cursorIndexOfBilltype);
        final String _tmpEffectday;
        if (_cursor.isNull(_cursorIndexOfEffectday)) {
          _tmpEffectday = null;
        } else {
          _tmpEffectday = _cursor.getString(_cursorIndexOfEffectday);
        }
        final int _tmpPosflag;
        _tmpPosflag = _cursor.getInt(_cursorIndexOfPosflag);
        final int _tmpScanflag;
        _tmpScanflag = _cursor.getInt(_cursorIndexOfScanflag);
        final int _tmpTakeoutflag;
        _tmpTakeoutflag = _cursor.getInt(_cursorIndexOfTakeoutflag);
        final int _tmpApplytype;
        _tmpApplytype = _cursor.getInt(_cursorIndexOfApplytype);
        final int _tmpStopflag;
        _tmpStopflag = _cursor.getInt(_cursorIndexOfStopflag);
        final int _tmpAppflag;
        _tmpAppflag = _cursor.getInt(_cursorIndexOfAppflag);
        final int _tmpNumber;
        _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
        final int _tmpBillnum;
        _tmpBillnum = _cursor.getInt(_cursorIndexOfBillnum);
        final double _tmpPayment;
        _tmpPayment = _cursor.getDouble(_cursorIndexOfPayment);
        final double _tmpDiscountamt;
        _tmpDiscountamt = _cursor.getDouble(_cursorIndexOfDiscountamt);
        final String _tmpCreateid;
        if (_cursor.isNull(_cursorIndexOfCreateid)) {
          _tmpCreateid = null;
        } else {
          _tmpCreateid = _cursor.getString(_cursorIndexOfCreateid);
        }
        final String _tmpCreatename;
        if (_cursor.isNull(_cursorIndexOfCreatename)) {
          _tmpCreatename = null;
        } else {
          _tmpCreatename = _cursor.getString(_cursorIndexOfCreatename);
        }
        final String _tmpUpdateid;
        if (_cursor.isNull(_cursorIndexOfUpdateid)) {
          _tmpUpdateid = null;
        } else {
          _tmpUpdateid = _cursor.getString(_cursorIndexOfUpdateid);
        }
        final long _tmpStartdateLong;
        _tmpStartdateLong = _cursor.getLong(_cursorIndexOfStartdateLong);
        final long _tmpEnddateLong;
        _tmpEnddateLong = _cursor.getLong(_cursorIndexOfEnddateLong);
        final String _tmpUpdatename;
        if (_cursor.isNull(_cursorIndexOfUpdatename)) {
          _tmpUpdatename = null;
        } else {
          _tmpUpdatename = _cursor.getString(_cursorIndexOfUpdatename);
        }
        _item_1 = new MPMaster(_tmpId,_tmpSpid,_tmpSid,_tmpStatus,_tmpDateflag,_tmpBillid,_tmpBillno,_tmpName,_tmpCreatetime,_tmpUpdatetime,_tmpOperid,_tmpOpername,_tmpStartdate,_tmpEnddate,_tmpBilltype,_tmpEffectday,_tmpPosflag,_tmpScanflag,_tmpTakeoutflag,_tmpApplytype,_tmpStopflag,_tmpAppflag,_tmpNumber,_tmpBillnum,_tmpPayment,_tmpDiscountamt,_tmpCreateid,_tmpCreatename,_tmpUpdateid,_tmpStartdateLong,_tmpEnddateLong,_tmpUpdatename);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfEffectday_1)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfEffectday_1);
        }
        _result.add(_item_1);
      }
      // Returns an empty list, never null, when nothing matches.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the row with this id only if its status is 1. Otherwise it returns null, including
   * when the id exists with another status.
   */
  @Override
  public MPMaster queryById(final int id) {
    // SELECT * leaves the column order to the table definition, so the fields below are found by
    // name, not by the fixed indices queryAll uses.
    final String _sql = "SELECT * FROM t_mp_pt_master WHERE id = ? and status = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds the id as a long into the only placeholder.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each name lookup is done once, before any row is read, and the resulting index is reused
      // for the row below.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSpid = CursorUtil.getColumnIndexOrThrow(_cursor, "spid");
      final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfDateflag = CursorUtil.getColumnIndexOrThrow(_cursor, "dateflag");
      final int _cursorIndexOfBillid = CursorUtil.getColumnIndexOrThrow(_cursor, "billid");
      final int _cursorIndexOfBillno = CursorUtil.getColumnIndexOrThrow(_cursor, "billno");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCreatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "createtime");
      final int _cursorIndexOfUpdatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatetime");
      final int _cursorIndexOfOperid = CursorUtil.getColumnIndexOrThrow(_cursor, "operid");
      final int _cursorIndexOfOpername = CursorUtil.getColumnIndexOrThrow(_cursor, "opername");
      final int _cursorIndexOfStartdate = CursorUtil.getColumnIndexOrThrow(_cursor, "startdate");
      final int _cursorIndexOfEnddate = CursorUtil.getColumnIndexOrThrow(_cursor, "enddate");
      final int _cursorIndexOfBilltype = CursorUtil.getColumnIndexOrThrow(_cursor, "billtype");
      final int _cursorIndexOfEffectday = CursorUtil.getColumnIndexOrThrow(_cursor, "effectday");
      final int _cursorIndexOfPosflag = CursorUtil.getColumnIndexOrThrow(_cursor, "posflag");
      final int _cursorIndexOfScanflag = CursorUtil.getColumnIndexOrThrow(_cursor, "scanflag");
      final int _cursorIndexOfTakeoutflag = CursorUtil.getColumnIndexOrThrow(_cursor, "takeoutflag");
      final int _cursorIndexOfApplytype = CursorUtil.getColumnIndexOrThrow(_cursor, "applytype");
      final int _cursorIndexOfStopflag = CursorUtil.getColumnIndexOrThrow(_cursor, "stopflag");
      final int _cursorIndexOfAppflag = CursorUtil.getColumnIndexOrThrow(_cursor, "appflag");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfBillnum = CursorUtil.getColumnIndexOrThrow(_cursor, "billnum");
      final int _cursorIndexOfPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "payment");
      final int _cursorIndexOfDiscountamt = CursorUtil.getColumnIndexOrThrow(_cursor, "discountamt");
      final int _cursorIndexOfCreateid = CursorUtil.getColumnIndexOrThrow(_cursor, "createid");
      final int _cursorIndexOfCreatename = CursorUtil.getColumnIndexOrThrow(_cursor, "createname");
      final int _cursorIndexOfUpdateid = CursorUtil.getColumnIndexOrThrow(_cursor, "updateid");
      final int _cursorIndexOfStartdateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "startdateLong");
      final int _cursorIndexOfEnddateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "enddateLong");
      final int _cursorIndexOfUpdatename = CursorUtil.getColumnIndexOrThrow(_cursor, "updatename");
      final MPMaster _result;
      // moveToFirst reads at most one row; since id is the key used for updates and deletes, at
      // most one row can match.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpSpid;
        _tmpSpid = _cursor.getInt(_cursorIndexOfSpid);
        final int _tmpSid;
        _tmpSid = _cursor.getInt(_cursorIndexOfSid);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpDateflag;
        _tmpDateflag = _cursor.getInt(_cursorIndexOfDateflag);
        final String _tmpBillid;
        if (_cursor.isNull(_cursorIndexOfBillid)) {
          _tmpBillid = null;
        } else {
          _tmpBillid = _cursor.getString(_cursorIndexOfBillid);
        }
        final String _tmpBillno;
        if (_cursor.isNull(_cursorIndexOfBillno)) {
          _tmpBillno = null;
        } else {
          _tmpBillno = _cursor.getString(_cursorIndexOfBillno);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpCreatetime;
        if (_cursor.isNull(_cursorIndexOfCreatetime)) {
          _tmpCreatetime = null;
        } else {
          _tmpCreatetime = _cursor.getString(_cursorIndexOfCreatetime);
        }
        final String _tmpUpdatetime;
        if (_cursor.isNull(_cursorIndexOfUpdatetime)) {
          _tmpUpdatetime = null;
        } else {
          _tmpUpdatetime = _cursor.getString(_cursorIndexOfUpdatetime);
        }
        final String _tmpOperid;
        if (_cursor.isNull(_cursorIndexOfOperid)) {
          _tmpOperid = null;
        } else {
          _tmpOperid = _cursor.getString(_cursorIndexOfOperid);
        }
        final String _tmpOpername;
        if (_cursor.isNull(_cursorIndexOfOpername)) {
          _tmpOpername = null;
        } else {
          _tmpOpername = _cursor.getString(_cursorIndexOfOpername);
        }
        final String _tmpStartdate;
        if (_cursor.isNull(_cursorIndexOfStartdate)) {
          _tmpStartdate = null;
        } else {
          _tmpStartdate = _cursor.getString(_cursorIndexOfStartdate);
        }
        final String _tmpEnddate;
        if (_cursor.isNull(_cursorIndexOfEnddate)) {
          _tmpEnddate = null;
        } else {
          _tmpEnddate = _cursor.getString(_cursorIndexOfEnddate);
        }
        final int _tmpBilltype;
        _tmpBilltype = _cursor.getInt(_cursorIndexOfBilltype);
        final String _tmpEffectday;
        if (_cursor.isNull(_cursorIndexOfEffectday)) {
          _tmpEffectday = null;
        } else {
          _tmpEffectday = _cursor.getString(_cursorIndexOfEffectday);
        }
        final int _tmpPosflag;
        _tmpPosflag = _cursor.getInt(_cursorIndexOfPosflag);
        final int _tmpScanflag;
        _tmpScanflag = _cursor.getInt(_cursorIndexOfScanflag);
        final int _tmpTakeoutflag;
        _tmpTakeoutflag = _cursor.getInt(_cursorIndexOfTakeoutflag);
        final int _tmpApplytype;
        _tmpApplytype = _cursor.getInt(_cursorIndexOfApplytype);
        final int _tmpStopflag;
        _tmpStopflag = _cursor.getInt(_cursorIndexOfStopflag);
        final int _tmpAppflag;
        _tmpAppflag = _cursor.getInt(_cursorIndexOfAppflag);
        final int _tmpNumber;
        _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
        final int _tmpBillnum;
        _tmpBillnum = _cursor.getInt(_cursorIndexOfBillnum);
        final double _tmpPayment;
        _tmpPayment = _cursor.getDouble(_cursorIndexOfPayment);
        final double _tmpDiscountamt;
        _tmpDiscountamt = _cursor.getDouble(_cursorIndexOfDiscountamt);
        final String _tmpCreateid;
        if (_cursor.isNull(_cursorIndexOfCreateid)) {
          _tmpCreateid = null;
        } else {
          _tmpCreateid = _cursor.getString(_cursorIndexOfCreateid);
        }
        final String _tmpCreatename;
        if (_cursor.isNull(_cursorIndexOfCreatename)) {
          _tmpCreatename = null;
        } else {
          _tmpCreatename = _cursor.getString(_cursorIndexOfCreatename);
        }
        final String _tmpUpdateid;
        if (_cursor.isNull(_cursorIndexOfUpdateid)) {
          _tmpUpdateid = null;
        } else {
          _tmpUpdateid = _cursor.getString(_cursorIndexOfUpdateid);
        }
        final long _tmpStartdateLong;
        _tmpStartdateLong = _cursor.getLong(_cursorIndexOfStartdateLong);
        final long _tmpEnddateLong;
        _tmpEnddateLong = _cursor.getLong(_cursorIndexOfEnddateLong);
        final String _tmpUpdatename;
        if (_cursor.isNull(_cursorIndexOfUpdatename)) {
          _tmpUpdatename = null;
        } else {
          _tmpUpdatename = _cursor.getString(_cursorIndexOfUpdatename);
        }
        _result = new MPMaster(_tmpId,_tmpSpid,_tmpSid,_tmpStatus,_tmpDateflag,_tmpBillid,_tmpBillno,_tmpName,_tmpCreatetime,_tmpUpdatetime,_tmpOperid,_tmpOpername,_tmpStartdate,_tmpEnddate,_tmpBilltype,_tmpEffectday,_tmpPosflag,_tmpScanflag,_tmpTakeoutflag,_tmpApplytype,_tmpStopflag,_tmpAppflag,_tmpNumber,_tmpBillnum,_tmpPayment,_tmpDiscountamt,_tmpCreateid,_tmpCreatename,_tmpUpdateid,_tmpStartdateLong,_tmpEnddateLong,_tmpUpdatename);
      } else {
        // With no matching active row the caller gets null rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up a row by spid and billid whatever its status, taking both as Strings. It returns the
   * first match, or null when there is none.
   */
  @Override
  public MPMaster getInfo(final String spid, final String billid) {
    // Without ORDER BY, if several rows share spid and billid, which one SQLite returns first is
    // unspecified, and only that row is read.
    final String _sql = "select * from t_mp_pt_master a where spid=? and billid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Because spid = NULL is never true in SQL, a null for either argument always yields null. A
    // non-null spid is bound as text; SQLite applies the integer column's numeric affinity to it
    // before comparing, so "12" still matches a stored 12.
    if (spid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, spid);
    }
    _argIndex = 2;
    if (billid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, billid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSpid = CursorUtil.getColumnIndexOrThrow(_cursor, "spid");
      final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfDateflag = CursorUtil.getColumnIndexOrThrow(_cursor, "dateflag");
      final int _cursorIndexOfBillid = CursorUtil.getColumnIndexOrThrow(_cursor, "billid");
      final int _cursorIndexOfBillno = CursorUtil.getColumnIndexOrThrow(_cursor, "billno");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCreatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "createtime");
      final int _cursorIndexOfUpdatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatetime");
      final int _cursorIndexOfOperid = CursorUtil.getColumnIndexOrThrow(_cursor, "operid");
      final int _cursorIndexOfOpername = CursorUtil.getColumnIndexOrThrow(_cursor, "opername");
      final int _cursorIndexOfStartdate = CursorUtil.getColumnIndexOrThrow(_cursor, "startdate");
      final int _cursorIndexOfEnddate = CursorUtil.getColumnIndexOrThrow(_cursor, "enddate");
      final int _cursorIndexOfBilltype = CursorUtil.getColumnIndexOrThrow(_cursor, "billtype");
      final int _cursorIndexOfEffectday = CursorUtil.getColumnIndexOrThrow(_cursor, "effectday");
      final int _cursorIndexOfPosflag = CursorUtil.getColumnIndexOrThrow(_cursor, "posflag");
      final int _cursorIndexOfScanflag = CursorUtil.getColumnIndexOrThrow(_cursor, "scanflag");
      final int _cursorIndexOfTakeoutflag = CursorUtil.getColumnIndexOrThrow(_cursor, "takeoutflag");
      final int _cursorIndexOfApplytype = CursorUtil.getColumnIndexOrThrow(_cursor, "applytype");
      final int _cursorIndexOfStopflag = CursorUtil.getColumnIndexOrThrow(_cursor, "stopflag");
      final int _cursorIndexOfAppflag = CursorUtil.getColumnIndexOrThrow(_cursor, "appflag");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfBillnum = CursorUtil.getColumnIndexOrThrow(_cursor, "billnum");
      final int _cursorIndexOfPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "payment");
      final int _cursorIndexOfDiscountamt = CursorUtil.getColumnIndexOrThrow(_cursor, "discountamt");
      final int _cursorIndexOfCreateid = CursorUtil.getColumnIndexOrThrow(_cursor, "createid");
      final int _cursorIndexOfCreatename = CursorUtil.getColumnIndexOrThrow(_cursor, "createname");
      final int _cursorIndexOfUpdateid = CursorUtil.getColumnIndexOrThrow(_cursor, "updateid");
      final int _cursorIndexOfStartdateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "startdateLong");
      final int _cursorIndexOfEnddateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "enddateLong");
      final int _cursorIndexOfUpdatename = CursorUtil.getColumnIndexOrThrow(_cursor, "updatename");
      final MPMaster _result;
      // Only the first row is mapped into an MPMaster; any further rows are ignored.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpSpid;
        _tmpSpid = _cursor.getInt(_cursorIndexOfSpid);
        final int _tmpSid;
        _tmpSid = _cursor.getInt(_cursorIndexOfSid);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpDateflag;
        _tmpDateflag = _cursor.getInt(_cursorIndexOfDateflag);
        final String _tmpBillid;
        if (_cursor.isNull(_cursorIndexOfBillid)) {
          _tmpBillid = null;
        } else {
          _tmpBillid = _cursor.getString(_cursorIndexOfBillid);
        }
        final String _tmpBillno;
        if (_cursor.isNull(_cursorIndexOfBillno)) {
          _tmpBillno = null;
        } else {
          _tmpBillno = _cursor.getString(_cursorIndexOfBillno);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpCreatetime;
        if (_cursor.isNull(_cursorIndexOfCreatetime)) {
          _tmpCreatetime = null;
        } else {
          _tmpCreatetime = _cursor.getString(_cursorIndexOfCreatetime);
        }
        final String _tmpUpdatetime;
        if (_cursor.isNull(_cursorIndexOfUpdatetime)) {
          _tmpUpdatetime = null;
        } else {
          _tmpUpdatetime = _cursor.getString(_cursorIndexOfUpdatetime);
        }
        final String _tmpOperid;
        if (_cursor.isNull(_cursorIndexOfOperid)) {
          _tmpOperid = null;
        } else {
          _tmpOperid = _cursor.getString(_cursorIndexOfOperid);
        }
        final String _tmpOpername;
        if (_cursor.isNull(_cursorIndexOfOpername)) {
          _tmpOpername = null;
        } else {
          _tmpOpername = _cursor.getString(_cursorIndexOfOpername);
        }
        final String _tmpStartdate;
        if (_cursor.isNull(_cursorIndexOfStartdate)) {
          _tmpStartdate = null;
        } else {
          _tmpStartdate = _cursor.getString(_cursorIndexOfStartdate);
        }
        final String _tmpEnddate;
        if (_cursor.isNull(_cursorIndexOfEnddate)) {
          _tmpEnddate = null;
        } else {
          _tmpEnddate = _cursor.getString(_cursorIndexOfEnddate);
        }
        final int _tmpBilltype;
        _tmpBilltype = _cursor.getInt(_cursorIndexOfBilltype);
        final String _tmpEffectday;
        if (_cursor.isNull(_cursorIndexOfEffectday)) {
          _tmpEffectday = null;
        } else {
          _tmpEffectday = _cursor.getString(_cursorIndexOfEffectday);
        }
        final int _tmpPosflag;
        _tmpPosflag = _cursor.getInt(_cursorIndexOfPosflag);
        final int _tmpScanflag;
        _tmpScanflag = _cursor.getInt(_cursorIndexOfScanflag);
        final int _tmpTakeoutflag;
        _tmpTakeoutflag = _cursor.getInt(_cursorIndexOfTakeoutflag);
        final int _tmpApplytype;
        _tmpApplytype = _cursor.getInt(_cursorIndexOfApplytype);
        final int _tmpStopflag;
        _tmpStopflag = _cursor.getInt(_cursorIndexOfStopflag);
        final int _tmpAppflag;
        _tmpAppflag = _cursor.getInt(_cursorIndexOfAppflag);
        final int _tmpNumber;
        _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
        final int _tmpBillnum;
        _tmpBillnum = _cursor.getInt(_cursorIndexOfBillnum);
        final double _tmpPayment;
        _tmpPayment = _cursor.getDouble(_cursorIndexOfPayment);
        final double _tmpDiscountamt;
        _tmpDiscountamt = _cursor.getDouble(_cursorIndexOfDiscountamt);
        final String _tmpCreateid;
        if (_cursor.isNull(_cursorIndexOfCreateid)) {
          _tmpCreateid = null;
        } else {
          _tmpCreateid = _cursor.getString(_cursorIndexOfCreateid);
        }
        final String _tmpCreatename;
        if (_cursor.isNull(_cursorIndexOfCreatename)) {
          _tmpCreatename = null;
        } else {
          _tmpCreatename = _cursor.getString(_cursorIndexOfCreatename);
        }
        final String _tmpUpdateid;
        if (_cursor.isNull(_cursorIndexOfUpdateid)) {
          _tmpUpdateid = null;
        } else {
          _tmpUpdateid = _cursor.getString(_cursorIndexOfUpdateid);
        }
        final long _tmpStartdateLong;
        _tmpStartdateLong = _cursor.getLong(_cursorIndexOfStartdateLong);
        final long _tmpEnddateLong;
        _tmpEnddateLong = _cursor.getLong(_cursorIndexOfEnddateLong);
        final String _tmpUpdatename;
        if (_cursor.isNull(_cursorIndexOfUpdatename)) {
          _tmpUpdatename = null;
        } else {
          _tmpUpdatename = _cursor.getString(_cursorIndexOfUpdatename);
        }
        _result = new MPMaster(_tmpId,_tmpSpid,_tmpSid,_tmpStatus,_tmpDateflag,_tmpBillid,_tmpBillno,_tmpName,_tmpCreatetime,_tmpUpdatetime,_tmpOperid,_tmpOpername,_tmpStartdate,_tmpEnddate,_tmpBilltype,_tmpEffectday,_tmpPosflag,_tmpScanflag,_tmpTakeoutflag,_tmpApplytype,_tmpStopflag,_tmpAppflag,_tmpNumber,_tmpBillnum,_tmpPayment,_tmpDiscountamt,_tmpCreateid,_tmpCreatename,_tmpUpdateid,_tmpStartdateLong,_tmpEnddateLong,_tmpUpdatename);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every MPMaster field is an int, long, double or String that
   * SQLite stores directly, so no type converter is needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
