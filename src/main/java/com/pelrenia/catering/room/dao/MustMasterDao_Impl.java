/*
 * Maps MustMaster objects to rows of the t_must_master table and back, working through a
 * RoomDatabase passed in at construction. The constructor builds five reusable statements: an
 * insert-or-replace, a delete and an update that each bind one entity's fields by position, plus
 * two statements that touch every row. Each write method runs inside its own transaction, so a
 * call with several items lands completely or not at all, and any borrowed statement is released
 * in a finally block. The read methods run a query, walk the cursor and rebuild each row through
 * the 34-argument MustMaster constructor. Two of them join t_must_master with t_must_tablearea and
 * apply a date window based on SQLite's current time.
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

import com.pelrenia.catering.room.entity.MustMaster;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements MustMasterDao. One instance holds one database handle and its cached statements.
 * Every method is synchronous: it blocks the calling thread until SQLite answers.
 */
public final class MustMasterDao_Impl implements MustMasterDao {
  /**
   * Database that every statement and query runs against; it also owns the transactions that the
   * write methods begin and end.
   */
  private final RoomDatabase __db;

  /**
   * Insert-or-replace statement shared by add and addBatch. Its bind order must follow the column
   * list in its SQL, one position per column.
   */
  private final EntityInsertionAdapter<MustMaster> __insertionAdapterOfMustMaster;

  /**
   * Delete statement that matches rows by id only, so the other fields of the objects passed to
   * deleteSingle play no part.
   */
  private final EntityDeletionOrUpdateAdapter<MustMaster> __deletionAdapterOfMustMaster;

  /**
   * Full-row update keyed by id, used by update; it writes all 34 columns of the matched row.
   */
  private final EntityDeletionOrUpdateAdapter<MustMaster> __updateAdapterOfMustMaster;

  /**
   * Statement with no placeholders that rewrites status on every row; used by updateAll.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateAll;

  /**
   * Statement with no placeholders that removes every row; used by deleteAll.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only builds the statement helpers; no SQL runs here. Each helper compiles its query the first
   * time it is acquired, so an error in one of these SQL strings shows up on first use, not during
   * construction.
   */
  public MustMasterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The binding below covers every column including id, so an inserted object keeps the id it
    // carries instead of being given a new one by SQLite.
    this.__insertionAdapterOfMustMaster = new EntityInsertionAdapter<MustMaster>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that a row colliding with an existing one on a uniqueness constraint
        // deletes the old row and writes the new one, instead of failing the insert. There are 34
        // placeholders, one for each listed column, in the same order.
        return "INSERT OR REPLACE INTO `t_must_master` (`id`,`spid`,`sid`,`stopflag`,`posflag1`,`posflag`,`scanflag2`,`scanflag1`,`scanflag`,`takeoutflag`,`outcheckflag`,`mustrule`,`musttype`,`appflag`,`appflag1`,`padflag`,`padflag1`,`dateflag`,`checkflag`,`status`,`startdate`,`billid`,`createid`,`createname`,`tableareas`,`createtime`,`enddate`,`updateid`,`name`,`productnames`,`updatetime`,`updatename`,`billno`,`areaid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MustMaster value) {
        // Positions 1 to 20 take the int fields through bindLong, which widens each int to a long.
        // Positions 21 to 34 take the String fields. Each position must line up with the column at
        // the same place in the INSERT list: for example, position 21 is startdate and position 34
        // is areaid.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSpid());
        stmt.bindLong(3, value.getSid());
        stmt.bindLong(4, value.getStopflag());
        stmt.bindLong(5, value.getPosflag1());
        stmt.bindLong(6, value.getPosflag());
        stmt.bindLong(7, value.getScanflag2());
        stmt.bindLong(8, value.getScanflag1());
        stmt.bindLong(9, value.getScanflag());
        stmt.bindLong(10, value.getTakeoutflag());
        stmt.bindLong(11, value.getOutcheckflag());
        stmt.bindLong(12, value.getMustrule());
        stmt.bindLong(13, value.getMusttype());
        stmt.bindLong(14, value.getAppflag());
        stmt.bindLong(15, value.getAppflag1());
        stmt.bindLong(16, value.getPadflag());
        stmt.bindLong(17, value.getPadflag1());
        stmt.bindLong(18, value.getDateflag());
        stmt.bindLong(19, value.getCheckflag());
        stmt.bindLong(20, value.getStatus());
        // A null String must reach SQLite as SQL NULL through bindNull. The same null check
        // repeats for every text column below.
        if (value.getStartdate() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getStartdate());
        }
        if (value.getBillid() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getBillid());
        }
        if (value.getCreateid() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getCreateid());
        }
        if (value.getCreatename() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getCreatename());
        }
        // Position 25 belongs to tableareas, the fifth text column. Moving a bind call without
        // moving the column in the SQL would store values under the wrong column without any
        // error.
        if (value.getTableareas() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getTableareas());
        }
        if (value.getCreatetime() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getCreatetime());
        }
        if (value.getEnddate() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getEnddate());
        }
        if (value.getUpdateid() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getUpdateid());
        }
        if (value.getName() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getName());
        }
        if (value.getProductnames() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getProductnames());
        }
        if (value.getUpdatetime() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getUpdatetime());
        }
        if (value.getUpdatename() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getUpdatename());
        }
        if (value.getBillno() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getBillno());
        }
        // areaid is the last column, so 34 is the highest position. A new column has to be added
        // both to the SQL list and to this sequence, at matching places.
        if (value.getAreaid() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getAreaid());
        }
      }
    };
    // Only the id is bound. An object whose id matches no row deletes nothing and raises no error.
    this.__deletionAdapterOfMustMaster = new EntityDeletionOrUpdateAdapter<MustMaster>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `t_must_master` WHERE `id` = ?";
      }

      // Position 1 fills the single placeholder in the WHERE clause.
      @Override
      public void bind(SupportSQLiteStatement stmt, MustMaster value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // The SET list mirrors the 34 insert columns. A 35th placeholder in the WHERE clause selects
    // the row to change.
    this.__updateAdapterOfMustMaster = new EntityDeletionOrUpdateAdapter<MustMaster>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation stop this statement with an exception rather than
        // replace or skip rows. Inside update, that exception leaves the transaction unmarked, so
        // earlier items in the same call are rolled back as well.
        return "UPDATE OR ABORT `t_must_master` SET `id` = ?,`spid` = ?,`sid` = ?,`stopflag` = ?,`posflag1` = ?,`posflag` = ?,`scanflag2` = ?,`scanflag1` = ?,`scanflag` = ?,`takeoutflag` = ?,`outcheckflag` = ?,`mustrule` = ?,`musttype` = ?,`appflag` = ?,`appflag1` = ?,`padflag` = ?,`padflag1` = ?,`dateflag` = ?,`checkflag` = ?,`status` = ?,`startdate` = ?,`billid` = ?,`createid` = ?,`createname` = ?,`tableareas` = ?,`createtime` = ?,`enddate` = ?,`updateid` = ?,`name` = ?,`productnames` = ?,`updatetime` = ?,`updatename` = ?,`billno` = ?,`areaid` = ? WHERE `id` = ?";
      }

      // Binds one object per execution; handleMultiple calls this once for each element before
      // running the statement.
      @Override
      public void bind(SupportSQLiteStatement stmt, MustMaster value) {
        // Positions 1 to 34 match the insert binding one for one; only position 35 is new.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSpid());
        stmt.bindLong(3, value.getSid());
        stmt.bindLong(4, value.getStopflag());
        stmt.bindLong(5, value.getPosflag1());
        stmt.bindLong(6, value.getPosflag());
        stmt.bindLong(7, value.getScanflag2());
        stmt.bindLong(8, value.getScanflag1());
        stmt.bindLong(9, value.getScanflag());
        stmt.bindLong(10, value.getTakeoutflag());
        stmt.bindLong(11, value.getOutcheckflag());
        stmt.bindLong(12, value.getMustrule());
        stmt.bindLong(13, value.getMusttype());
        stmt.bindLong(14, value.getAppflag());
        stmt.bindLong(15, value.getAppflag1());
        stmt.bindLong(16, value.getPadflag());
        stmt.bindLong(17, value.getPadflag1());
        stmt.bindLong(18, value.getDateflag());
        stmt.bindLong(19, value.getCheckflag());
        stmt.bindLong(20, value.getStatus());
        // Nulls are written as SQL NULL here too, so passing null in a String field clears that
        // column of the stored row.
        if (value.getStartdate() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getStartdate());
        }
        if (value.getBillid() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getBillid());
        }
        if (value.getCreateid() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getCreateid());
        }
        if (value.getCreatename() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getCreatename());
        }
        if (value.getTableareas() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getTableareas());
        }
        if (value.getCreatetime() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getCreatetime());
        }
        if (value.getEnddate() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getEnddate());
        }
        if (value.getUpdateid() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getUpdateid());
        }
        if (value.getName() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getName());
        }
        if (value.getProductnames() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getProductnames());
        }
        if (value.getUpdatetime() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getUpdatetime());
        }
        if (value.getUpdatename() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getUpdatename());
        }
        if (value.getBillno() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getBillno());
        }
        if (value.getAreaid() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getAreaid());
        }
        // The WHERE clause receives the same id as position 1, so SET id = ? writes back the value
        // already there. An object whose id was changed in memory therefore updates the row
        // holding the new id, if one exists, not its old row.
        stmt.bindLong(35, value.getId());
      }
    };
    // Shared statement for updateAll. It has no placeholders, so it is acquired and run without
    // any binding.
    this.__preparedStmtOfUpdateAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row of the table gets status '1', whatever its
        // previous value.
        final String _query = "UPDATE t_must_master set status='1'";
        return _query;
      }
    };
    // Shared statement for deleteAll, also without placeholders.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so this removes every row of t_must_master.
        final String _query = "DELETE FROM t_must_master ";
        return _query;
      }
    };
  }

  /**
   * Inserts each given object, in array order, within one transaction. An empty array opens and
   * commits an empty transaction. A failure on any item rolls back the items written before it in
   * the same call.
   */
  @Override
  public void add(final MustMaster... data) {
    // Room check that throws if this blocking call is made from within a suspending transaction
    // context it cannot take part in.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insert binds and executes the shared statement once per element, reusing one compiled
      // statement for all of them.
      __insertionAdapterOfMustMaster.insert(data);
      // Success is marked only after every item has gone in. If insert throws, this line is
      // skipped and endTransaction rolls everything back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both paths: it commits when success was marked and rolls back otherwise. It always
      // closes the transaction begun above, so the connection is not left inside it.
      __db.endTransaction();
    }
  }

  /**
   * The same all-or-nothing insert as add, taking a List instead of varargs. Elements are written
   * in iteration order. If id carries a unique constraint, two elements with id 5 leave only the
   * later one in the table, because OR REPLACE overwrites the earlier one.
   */
  @Override
  public void addBatch(final List<MustMaster> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // The transaction spans the whole list, so a list of 1000 items costs one commit instead of
    // 1000.
    try {
      __insertionAdapterOfMustMaster.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row of each given object, matched by id, in one transaction. Any number of objects
   * may be passed. handleMultiple returns the number of rows removed, but that count is not passed
   * back to the caller.
   */
  @Override
  public void deleteSingle(final MustMaster... data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds and executes the delete once per element, in array order.
      __deletionAdapterOfMustMaster.handleMultiple(data);
      __db.setTransactionSuccessful();
    } finally {
      // Rolls back every deletion of this call if any one of them threw.
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the row of each given object, matched by id, in one transaction. An object with no
   * matching row changes nothing and raises no error. A constraint failure on any item undoes the
   * whole call.
   */
  @Override
  public void update(final MustMaster... data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is bound through the update adapter's bind method and executed in turn.
      __updateAdapterOfMustMaster.handleMultiple(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sets status to '1' on every row, in one transaction, borrowing the shared statement while it
   * runs.
   */
  @Override
  public void updateAll() {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the cached compiled statement when no other caller holds it, and compiles
    // a fresh one otherwise.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows changed; the value is dropped here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after the transaction ends, on success or failure. Without this
      // release the cached statement would stay marked as in use, and every later call would
      // compile a new one.
      __preparedStmtOfUpdateAll.release(_stmt);
    }
  }

  /**
   * Empties t_must_master in one transaction, using the same acquire, run and release pattern as
   * updateAll. On an empty table it succeeds and changes nothing.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row in a single statement rather than one delete per row.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returns the statement for reuse by later deleteAll calls, even if the delete threw.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Returns every row whose status equals 1. The query has no ORDER BY, so rows come in whatever
   * order SQLite yields them. An empty table, or one with no row whose status is 1, gives an empty
   * list, never null.
   */
  @Override
  public List<MustMaster> queryAll() {
    // Every column is listed explicitly in a fixed order. This is what allows the indexes below to
    // be constants instead of lookups by name.
    final String _sql = "SELECT `t_must_master`.`id` AS `id`, `t_must_master`.`spid` AS `spid`, `t_must_master`.`sid` AS `sid`, `t_must_master`.`stopflag` AS `stopflag`, `t_must_master`.`posflag1` AS `posflag1`, `t_must_master`.`posflag` AS `posflag`, `t_must_master`.`scanflag2` AS `scanflag2`, `t_must_master`.`scanflag1` AS `scanflag1`, `t_must_master`.`scanflag` AS `scanflag`, `t_must_master`.`takeoutflag` AS `takeoutflag`, `t_must_master`.`outcheckflag` AS `outcheckflag`, `t_must_master`.`mustrule` AS `mustrule`, `t_must_master`.`musttype` AS `musttype`, `t_must_master`.`appflag` AS `appflag`, `t_must_master`.`appflag1` AS `appflag1`, `t_must_master`.`padflag` AS `padflag`, `t_must_master`.`padflag1` AS `padflag1`, `t_must_master`.`dateflag` AS `dateflag`, `t_must_master`.`checkflag` AS `checkflag`, `t_must_master`.`status` AS `status`, `t_must_master`.`startdate` AS `startdate`, `t_must_master`.`billid` AS `billid`, `t_must_master`.`createid` AS `createid`, `t_must_master`.`createname` AS `createname`, `t_must_master`.`tableareas` AS `tableareas`, `t_must_master`.`createtime` AS `createtime`, `t_must_master`.`enddate` AS `enddate`, `t_must_master`.`updateid` AS `updateid`, `t_must_master`.`name` AS `name`, `t_must_master`.`productnames` AS `productnames`, `t_must_master`.`updatetime` AS `updatetime`, `t_must_master`.`updatename` AS `updatename`, `t_must_master`.`billno` AS `billno`, `t_must_master`.`areaid` AS `areaid` FROM t_must_master WHERE status = 1";
    // Borrows a pooled query holder with zero bind slots, matching the zero placeholders in the
    // SQL. The finally block returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for the live cursor rather than a copied one, and null means the query cannot be
    // cancelled. The cursor stays open until the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Index 0 is id, and each following constant is one higher, following the SELECT order.
      // Reordering the SELECT without updating these constants would read values into the wrong
      // fields, for example status read from the position of another column instead of 19.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfSpid = 1;
      final int _cursorIndexOfSid = 2;
      final int _cursorIndexOfStopflag = 3;
      final int _cursorIndexOfPosflag1 = 4;
      final int _cursorIndexOfPosflag = 5;
      final int _cursorIndexOfScanflag2 = 6;
      final int _cursorIndexOfScanflag1 = 7;
      final int _cursorIndexOfScanflag = 8;
      final int _cursorIndexOfTakeoutflag = 9;
      final int _cursorIndexOfOutcheckflag = 10;
      final int _cursorIndexOfMustrule = 11;
      final int _cursorIndexOfMusttype = 12;
      final int _cursorIndexOfAppflag = 13;
      final int _cursorIndexOfAppflag1 = 14;
      final int _cursorIndexOfPadflag = 15;
      final int _cursorIndexOfPadflag1 = 16;
      final int _cursorIndexOfDateflag = 17;
      final int _cursorIndexOfCheckflag = 18;
      // Position 19 is the status column that the WHERE clause filters, so every object built here
      // carries status 1.
      final int _cursorIndexOfStatus = 19;
      final int _cursorIndexOfStartdate = 20;
      final int _cursorIndexOfBillid = 21;
      final int _cursorIndexOfCreateid = 22;
      final int _cursorIndexOfCreatename = 23;
      final int _cursorIndexOfTableareas = 24;
      final int _cursorIndexOfCreatetime = 25;
      final int _cursorIndexOfEnddate = 26;
      final int _cursorIndexOfUpdateid = 27;
      final int _cursorIndexOfName = 28;
      final int _cursorIndexOfProductnames = 29;
      final int _cursorIndexOfUpdatetime = 30;
      final int _cursorIndexOfUpdatename = 31;
      final int _cursorIndexOfBillno = 32;
      final int _cursorIndexOfAreaid = 33;
      // getCount sizes the list up front, so the list does not resize while rows are added.
      final List<MustMaster> _result = new ArrayList<MustMaster>(_cursor.getCount());
      // The cursor starts before the first row, so the loop body runs once per row and zero times
      // on an empty result.
      while(_cursor.moveToNext()) {
        final MustMaster _item;
        final int _tmpId;
        // Int columns are read with no null check; only the String columns below get one.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpSpid;
        _tmpSpid = _cursor.getInt(_cursorIndexOfSpid);
        final int _tmpSid;
        _tmpSid = _cursor.getInt(_cursorIndexOfSid);
        final int _tmpStopflag;
        _tmpStopflag = _cursor.getInt(_cursorIndexOfStopflag);
        final int _tmpPosflag1;
        _tmpPosflag1 = _cursor.getInt(_cursorIndexOfPosflag1);
        final int _tmpPosflag;
        _tmpPosflag = _cursor.getInt(_cursorIndexOfPosflag);
        final int _tmpScanflag2;
        _tmpScanflag2 = _cursor.getInt(_cursorIndexOfScanflag2);
        final int _tmpScanflag1;
        _tmpScanflag1 = _cursor.getInt(_cursorIndexOfScanflag1);
        final int _tmpScanflag;
        _tmpScanflag = _cursor.getInt(_cursorIndexOfScanflag);
        final int _tmpTakeoutflag;
        _tmpTakeoutflag = _cursor.getInt(_cursorIndexOfTakeoutflag);
        final int _tmpOutcheckflag;
        _tmpOutcheckflag = _cursor.getInt(_cursorIndexOfOutcheckflag);
        final int _tmpMustrule;
        _tmpMustrule = _cursor.getInt(_cursorIndexOfMustrule);
        final int _tmpMusttype;
        _tmpMusttype = _cursor.getInt(_cursorIndexOfMusttype);
        final int _tmpAppflag;
        _tmpAppflag = _cursor.getInt(_cursorIndexOfAppflag);
        final int _tmpAppflag1;
        _tmpAppflag1 = _cursor.getInt(_cursorIndexOfAppflag1);
        final int _tmpPadflag;
        _tmpPadflag = _cursor.getInt(_cursorIndexOfPadflag);
        final int _tmpPadflag1;
        _tmpPadflag1 = _cursor.getInt(_cursorIndexOfPadflag1);
        final int _tmpDateflag;
        _tmpDateflag = _cursor.getInt(_cursorIndexOfDateflag);
        final int _tmpCheckflag;
        _tmpCheckflag = _cursor.getInt(_cursorIndexOfCheckflag);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpStartdate;
        // A SQL NULL in a text column stays null in the object instead of being read through
        // getString.
        if (_cursor.isNull(_cursorIndexOfStartdate)) {
          _tmpStartdate = null;
        } else {
          _tmpStartdate = _cursor.getString(_cursorIndexOfStartdate);
        }
        final String _tmpBillid;
        if (_cursor.isNull(_cursorIndexOfBillid)) {
          _tmpBillid = null;
        } else {
          _tmpBillid = _cursor.getString(_cursorIndexOfBillid);
        }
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
        final String _tmpTableareas;
        if (_cursor.isNull(_cursorIndexOfTableareas)) {
          _tmpTableareas = null;
        } else {
          _tmpTableareas = _cursor.getString(_cursorIndexOfTableareas);
        }
        final String _tmpCreatetime;
        if (_cursor.isNull(_cursorIndexOfCreatetime)) {
          _tmpCreatetime = null;
        } else {
          _tmpCreatetime = _cursor.getString(_cursorIndexOfCreatetime);
        }
        final String _tmpEnddate;
        if (_cursor.isNull(_cursorIndexOfEnddate)) {
          _tmpEnddate = null;
        } else {
          _tmpEnddate = _cursor.getString(_cursorIndexOfEnddate);
        }
        final String _tmpUpdateid;
        if (_cursor.isNull(_cursorIndexOfUpdateid)) {
          _tmpUpdateid = null;
        } else {
          _tmpUpdateid = _cursor.getString(_cursorIndexOfUpdateid);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpProductnames;
        if (_cursor.isNull(_cursorIndexOfProductnames)) {
          _tmpProductnames = null;
        } else {
          _tmpProductnames = _cursor.getString(_cursorIndexOfProductnames);
        }
        final String _tmpUpdatetime;
        if (_cursor.isNull(_cursorIndexOfUpdatetime)) {
          _tmpUpdatetime = null;
        } else {
          _tmpUpdatetime = _cursor.getString(_cursorIndexOfUpdatetime);
        }
        final String _tmpUpdatename;
        if (_cursor.isNull(_cursorIndexOfUpdatename)) {
          _tmpUpdatename = null;
        } else {
          _tmpUpdatename = _cursor.getString(_cursorIndexOfUpdatename);
        }
        final String _tmpBillno;
        if (_cursor.isNull(_cursorIndexOfBillno)) {
          _tmpBillno = null;
        } else {
          _tmpBillno = _cursor.getString(_cursorIndexOfBillno);
        }
        final String _tmpAreaid;
        if (_cursor.isNull(_cursorIndexOfAreaid)) {
          _tmpAreaid = null;
        } else {
          _tmpAreaid = _cursor.getString(_cursorIndexOfAreaid);
        }
        // Arguments follow the constructor's declared order, 20 ints then 14 Strings. Where
        // neighbours share a type, such as _tmpPosflag1 and _tmpPosflag, swapping them still
        // compiles and would silently exchange their values.
        _item = new MustMaster(_tmpId,_tmpSpid,_tmpSid,_tmpStopflag,_tmpPosflag1,_tmpPosflag,_tmpScanflag2,_tmpScanflag1,_tmpScanflag,_tmpTakeoutflag,_tmpOutcheckflag,_tmpMustrule,_tmpMusttype,_tmpAppflag,_tmpAppflag1,_tmpPadflag,_tmpPadflag1,_tmpDateflag,_tmpCheckflag,_tmpStatus,_tmpStartdate,_tmpBillid,_tmpCreateid,_tmpCreatename,_tmpTableareas,_tmpCreatetime,_tmpEnddate,_tmpUpdateid,_tmpName,_tmpProductnames,_tmpUpdatetime,_tmpUpdatename,_tmpBillno,_tmpAreaid);
        // Rows are appended in cursor order.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query both run even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns t_must_master rows linked through t_must_tablearea to the given area, limited to rows
   * with stopflag 0 and appflag 1 whose date window, when enabled, contains the current moment. A
   * master row linked to the area by several t_must_tablearea rows appears once per link. A master
   * row with a NULL billid never joins, because NULL = NULL is not true in SQL.
   */
  @Override
  public List<MustMaster> queryAreaZC(final int spid, final int sid, final String areaid) {
    // With dateflag 1, a row counts only while now is strictly after startdate and strictly before
    // enddate followed by ' 23:59:59'. With dateflag 0 the dates are ignored, and any other
    // dateflag value excludes the row. The test compares text, so it holds only when the stored
    // dates use the same year-month-day layout that strftime produces. For an enddate D, the
    // cut-off is 'D 23:59:59', which keeps the whole last day. SQLite's 'now' is UTC, and a NULL
    // startdate or enddate fails the window.
    final String _sql = " SELECT a.* FROM t_must_master a INNER JOIN t_must_tablearea b ON "
        + " a.billid = b.billid AND a.spid = b.spid AND a.sid = b.sid "
        + " WHERE stopflag = 0 AND b.sid= ? AND a.spid=?  AND (((a.startdate < strftime('%Y-%m-%d %H:%M:%S', 'now') AND (a.enddate || ' 23:59:59') > strftime('%Y-%m-%d %H:%M:%S', 'now')) AND a.dateflag = 1) OR a.dateflag = 0)  AND a.appflag = 1 AND b.areaid = ? ";
    // Three bind slots for the three placeholders, filled in the order the placeholders appear in
    // the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // The first placeholder is b.sid, so sid goes in slot 1 and spid in slot 2, the reverse of the
    // parameter order. Because the join also requires a.sid = b.sid, this filters the master rows
    // by sid as well.
    _statement.bindLong(_argIndex, sid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, spid);
    _argIndex = 3;
    // A null areaid is bound as SQL NULL. b.areaid = NULL is never true, so the method then
    // returns an empty list.
    if (areaid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, areaid);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the join and returns a live cursor, which the finally block closes.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The columns come from a.*, so their positions are looked up by name. getColumnIndexOrThrow
      // throws when a name is absent, which stops the read if the table's columns no longer match
      // the entity.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSpid = CursorUtil.getColumnIndexOrThrow(_cursor, "spid");
      final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
      final int _cursorIndexOfStopflag = CursorUtil.getColumnIndexOrThrow(_cursor, "stopflag");
      final int _cursorIndexOfPosflag1 = CursorUtil.getColumnIndexOrThrow(_cursor, "posflag1");
      final int _cursorIndexOfPosflag = CursorUtil.getColumnIndexOrThrow(_cursor, "posflag");
      final int _cursorIndexOfScanflag2 = CursorUtil.getColumnIndexOrThrow(_cursor, "scanflag2");
      final int _cursorIndexOfScanflag1 = CursorUtil.getColumnIndexOrThrow(_cursor, "scanflag1");
      final int _cursorIndexOfScanflag = CursorUtil.getColumnIndexOrThrow(_cursor, "scanflag");
      final int _cursorIndexOfTakeoutflag = CursorUtil.getColumnIndexOrThrow(_cursor, "takeoutflag");
      final int _cursorIndexOfOutcheckflag = CursorUtil.getColumnIndexOrThrow(_cursor, "outcheckflag");
      final int _cursorIndexOfMustrule = CursorUtil.getColumnIndexOrThrow(_cursor, "mustrule");
      final int _cursorIndexOfMusttype = CursorUtil.getColumnIndexOrThrow(_cursor, "musttype");
      final int _cursorIndexOfAppflag = CursorUtil.getColumnIndexOrThrow(_cursor, "appflag");
      final int _cursorIndexOfAppflag1 = CursorUtil.getColumnIndexOrThrow(_cursor, "appflag1");
      final int _cursorIndexOfPadflag = CursorUtil.getColumnIndexOrThrow(_cursor, "padflag");
      final int _cursorIndexOfPadflag1 = CursorUtil.getColumnIndexOrThrow(_cursor, "padflag1");
      final int _cursorIndexOfDateflag = CursorUtil.getColumnIndexOrThrow(_cursor, "dateflag");
      final int _cursorIndexOfCheckflag = CursorUtil.getColumnIndexOrThrow(_cursor, "checkflag");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfStartdate = CursorUtil.getColumnIndexOrThrow(_cursor, "startdate");
      final int _cursorIndexOfBillid = CursorUtil.getColumnIndexOrThrow(_cursor, "billid");
      final int _cursorIndexOfCreateid = CursorUtil.getColumnIndexOrThrow(_cursor, "createid");
      final int _cursorIndexOfCreatename = CursorUtil.getColumnIndexOrThrow(_cursor, "createname");
      final int _cursorIndexOfTableareas = CursorUtil.getColumnIndexOrThrow(_cursor, "tableareas");
      final int _cursorIndexOfCreatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "createtime");
      final int _cursorIndexOfEnddate = CursorUtil.getColumnIndexOrThrow(_cursor, "enddate");
      final int _cursorIndexOfUpdateid = CursorUtil.getColumnIndexOrThrow(_cursor, "updateid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfProductnames = CursorUtil.getColumnIndexOrThrow(_cursor, "productnames");
      final int _cursorIndexOfUpdatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatetime");
      final int _cursorIndexOfUpdatename = CursorUtil.getColumnIndexOrThrow(_cursor, "updatename");
      final int _cursorIndexOfBillno = CursorUtil.getColumnIndexOrThrow(_cursor, "billno");
      final int _cursorIndexOfAreaid = CursorUtil.getColumnIndexOrThrow(_cursor, "areaid");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSpid_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "spid");
      final int _cursorIndexOfSid_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
      final int _cursorIndexOfAreaid_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "areaid");
      final int _cursorIndexOfBillid_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "billid");
      // The list starts at the joined row count, which includes the duplicates produced by
      // multiple links.
      final List<MustMaster> _result = new ArrayList<MustMaster>(_cursor.getCount());
      // One MustMaster is built per joined row, so a master row reached through several links
      // appears that many times in the list.
      while(_cursor.moveToNext()) {
        final MustMaster _item;
        final int _tmpId;
        // All values come from the a.* columns of t_must_master; nothing from t_must_tablearea
        // reaches the object.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpSpid;
        _tmpSpid = _cursor.getInt(_cursorIndexOfSpid);
        final int _tmpSid;
        _tmpSid = _cursor.getInt(_cursorIndexOfSid);
        final int _tmpStopflag;
        _tmpStopflag = _cursor.getInt(_cursorIndexOfStopflag);
        final int _tmpPosflag1;
        _tmpPosflag1 = _cursor.getInt(_cursorIndexOfPosflag1);
        final int _tmpPosflag;
        _tmpPosflag = _cursor.getInt(_cursorIndexOfPosflag);
        final int _tmpScanflag2;
        _tmpScanflag2 = _cursor.getInt(_cursorIndexOfScanflag2);
        final int _tmpScanflag1;
        _tmpScanflag1 = _cursor.getInt(_cursorIndexOfScanflag1);
        final int _tmpScanflag;
        _tmpScanflag = _cursor.getInt(_cursorIndexOfScanflag);
        final int _tmpTakeoutflag;
        _tmpTakeoutflag = _cursor.getInt(_cursorIndexOfTakeoutflag);
        final int _tmpOutcheckflag;
        _tmpOutcheckflag = _cursor.getInt(_cursorIndexOfOutcheckflag);
        final int _tmpMustrule;
        _tmpMustrule = _cursor.getInt(_cursorIndexOfMustrule);
        final int _tmpMusttype;
        _tmpMusttype = _cursor.getInt(_cursorIndexOfMusttype);
        final int _tmpAppflag;
        _tmpAppflag = _cursor.getInt(_cursorIndexOfAppflag);
        final int _tmpAppflag1;
        _tmpAppflag1 = _cursor.getInt(_cursorIndexOfAppflag1);
        final int _tmpPadflag;
        _tmpPadflag = _cursor.getInt(_cursorIndexOfPadflag);
        final int _tmpPadflag1;
        _tmpPadflag1 = _cursor.getInt(_cursorIndexOfPadflag1);
        final int _tmpDateflag;
        _tmpDateflag = _cursor.getInt(_cursorIndexOfDateflag);
        final int _tmpCheckflag;
        _tmpCheckflag = _cursor.getInt(_cursorIndexOfCheckflag);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpStartdate;
        if (_cursor.isNull(_cursorIndexOfStartdate)) {
          _tmpStartdate = null;
        } else {
          _tmpStartdate = _cursor.getString(_cursorIndexOfStartdate);
        }
        final String _tmpBillid;
        if (_cursor.isNull(_cursorIndexOfBillid)) {
          _tmpBillid = null;
        } else {
          _tmpBillid = _cursor.getString(_cursorIndexOfBillid);
        }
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
        final String _tmpTableareas;
        if (_cursor.isNull(_cursorIndexOfTableareas)) {
          _tmpTableareas = null;
        } else {
          _tmpTableareas = _cursor.getString(_cursorIndexOfTableareas);
        }
        final String _tmpCreatetime;
        if (_cursor.isNull(_cursorIndexOfCreatetime)) {
          _tmpCreatetime = null;
        } else {
          _tmpCreatetime = _cursor.getString(_cursorIndexOfCreatetime);
        }
        final String _tmpEnddate;
        if (_cursor.isNull(_cursorIndexOfEnddate)) {
          _tmpEnddate = null;
        } else {
          _tmpEnddate = _cursor.getString(_cursorIndexOfEnddate);
        }
        final String _tmpUpdateid;
        if (_cursor.isNull(_cursorIndexOfUpdateid)) {
          _tmpUpdateid = null;
        } else {
          _tmpUpdateid = _cursor.getString(_cursorIndexOfUpdateid);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpProductnames;
        if (_cursor.isNull(_cursorIndexOfProductnames)) {
          _tmpProductnames = null;
        } else {
          _tmpProductnames = _cursor.getString(_cursorIndexOfProductnames);
        }
        final String _tmpUpdatetime;
        if (_cursor.isNull(_cursorIndexOfUpdatetime)) {
          _tmpUpdatetime = null;
        } else {
          _tmpUpdatetime = _cursor.getString(_cursorIndexOfUpdatetime);
        }
        final String _tmpUpdatename;
        if (_cursor.isNull(_cursorIndexOfUpdatename)) {
          _tmpUpdatename = null;
        } else {
          _tmpUpdatename = _cursor.getString(_cursorIndexOfUpdatename);
        }
        final String _tmpBillno;
        if (_cursor.isNull(_cursorIndexOfBillno)) {
          _tmpBillno = null;
        } else {
          _tmpBillno = _cursor.getString(_cursorIndexOfBillno);
        }
        final String _tmpAreaid;
        if (_cursor.isNull(_cursorIndexOfAreaid)) {
          _tmpAreaid = null;
        } else {
          _tmpAreaid = _cursor.getString(_cursorIndexOfAreaid);
        }
        // the _1 columns repeat t_must_master columns and are read but not kept
        _cursor.getInt(_cursorIndexOfId_1);
        _cursor.getInt(_cursorIndexOfSpid_1);
        _cursor.getInt(_cursorIndexOfSid_1);
        if (!_cursor.isNull(_cursorIndexOfAreaid_1)) {
          _cursor.getString(_cursorIndexOfAreaid_1);
        }
        if (!_cursor.isNull(_cursorIndexOfBillid_1)) {
          _cursor.getString(_cursorIndexOfBillid_1);
        }
        // Built from the same 34 values, in the same order, as in queryAll, so both methods return
        // equal objects for the same stored row.
        _item = new MustMaster(_tmpId,_tmpSpid,_tmpSid,_tmpStopflag,_tmpPosflag1,_tmpPosflag,_tmpScanflag2,_tmpScanflag1,_tmpScanflag,_tmpTakeoutflag,_tmpOutcheckflag,_tmpMustrule,_tmpMusttype,_tmpAppflag,_tmpAppflag1,_tmpPadflag,_tmpPadflag1,_tmpDateflag,_tmpCheckflag,_tmpStatus,_tmpStartdate,_tmpBillid,_tmpCreateid,_tmpCreatename,_tmpTableareas,_tmpCreatetime,_tmpEnddate,_tmpUpdateid,_tmpName,_tmpProductnames,_tmpUpdatetime,_tmpUpdatename,_tmpBillno,_tmpAreaid);
        _result.add(_item);
      }
      // An empty list, not null, when no row passes the join and the filters.
      return _result;
    } finally {
      // Closes the cursor and releases the query on every path, including a failed column lookup.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Uses the same join, stopflag test and date window as queryAreaZC, but tests appflag1 = 1
   * instead of appflag = 1 and has no area condition. It therefore returns linked rows for every
   * area of the given spid and sid. A master row with several t_must_tablearea links appears once
   * per link.
   */
  @Override
  public List<MustMaster> queryAreaKC(final int spid, final int sid) {
    // Only two placeholders, b.sid then a.spid. The time test again uses SQLite's UTC 'now',
    // evaluated each time this query runs.
    final String _sql = " SELECT a.* FROM t_must_master a INNER JOIN t_must_tablearea b ON  a.billid = b.billid AND a.spid = b.spid AND a.sid = b.sid WHERE stopflag = 0 AND b.sid= ? AND a.spid=?  AND (((a.startdate < strftime('%Y-%m-%d %H:%M:%S', 'now') AND (a.enddate || ' 23:59:59') > strftime('%Y-%m-%d %H:%M:%S', 'now')) AND a.dateflag = 1) OR a.dateflag = 0)  AND a.appflag1 = 1 ";
    // Two bind slots, one per placeholder; there is no areaid to bind here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // sid is bound first to match b.sid, and spid second to match a.spid.
    _statement.bindLong(_argIndex, sid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, spid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Positions are looked up by name, as in queryAreaZC; each name is resolved once per call,
      // before the row loop.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSpid = CursorUtil.getColumnIndexOrThrow(_cursor, "spid");
      final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
      final int _cursorIndexOfStopflag = CursorUtil.getColumnIndexOrThrow(_cursor, "stopflag");
      final int _cursorIndexOfPosflag1 = CursorUtil.getColumnIndexOrThrow(_cursor, "posflag1");
      final int _cursorIndexOfPosflag = CursorUtil.getColumnIndexOrThrow(_cursor, "posflag");
      final int _cursorIndexOfScanflag2 = CursorUtil.getColumnIndexOrThrow(_cursor, "scanflag2");
      final int _cursorIndexOfScanflag1 = CursorUtil.getColumnIndexOrThrow(_cursor, "scanflag1");
      final int _cursorIndexOfScanflag = CursorUtil.getColumnIndexOrThrow(_cursor, "scanflag");
      final int _cursorIndexOfTakeoutflag = CursorUtil.getColumnIndexOrThrow(_cursor, "takeoutflag");
      final int _cursorIndexOfOutcheckflag = CursorUtil.getColumnIndexOrThrow(_cursor, "outcheckflag");
      final int _cursorIndexOfMustrule = CursorUtil.getColumnIndexOrThrow(_cursor, "mustrule");
      final int _cursorIndexOfMusttype = CursorUtil.getColumnIndexOrThrow(_cursor, "musttype");
      final int _cursorIndexOfAppflag = CursorUtil.getColumnIndexOrThrow(_cursor, "appflag");
      final int _cursorIndexOfAppflag1 = CursorUtil.getColumnIndexOrThrow(_cursor, "appflag1");
      final int _cursorIndexOfPadflag = CursorUtil.getColumnIndexOrThrow(_cursor, "padflag");
      final int _cursorIndexOfPadflag1 = CursorUtil.getColumnIndexOrThrow(_cursor, "padflag1");
      final int _cursorIndexOfDateflag = CursorUtil.getColumnIndexOrThrow(_cursor, "dateflag");
      final int _cursorIndexOfCheckflag = CursorUtil.getColumnIndexOrThrow(_cursor, "checkflag");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfStartdate = CursorUtil.getColumnIndexOrThrow(_cursor, "startdate");
      final int _cursorIndexOfBillid = CursorUtil.getColumnIndexOrThrow(_cursor, "billid");
      final int _cursorIndexOfCreateid = CursorUtil.getColumnIndexOrThrow(_cursor, "createid");
      final int _cursorIndexOfCreatename = CursorUtil.getColumnIndexOrThrow(_cursor, "createname");
      final int _cursorIndexOfTableareas = CursorUtil.getColumnIndexOrThrow(_cursor, "tableareas");
      final int _cursorIndexOfCreatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "createtime");
      final int _cursorIndexOfEnddate = CursorUtil.getColumnIndexOrThrow(_cursor, "enddate");
      final int _cursorIndexOfUpdateid = CursorUtil.getColumnIndexOrThrow(_cursor, "updateid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfProductnames = CursorUtil.getColumnIndexOrThrow(_cursor, "productnames");
      final int _cursorIndexOfUpdatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatetime");
      final int _cursorIndexOfUpdatename = CursorUtil.getColumnIndexOrThrow(_cursor, "updatename");
      final int _cursorIndexOfBillno = CursorUtil.getColumnIndexOrThrow(_cursor, "billno");
      final int _cursorIndexOfAreaid = CursorUtil.getColumnIndexOrThrow(_cursor, "areaid");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSpid_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "spid");
      final int _cursorIndexOfSid_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
      final int _cursorIndexOfAreaid_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "areaid");
      final int _cursorIndexOfBillid_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "billid");
      final List<MustMaster> _result = new ArrayList<MustMaster>(_cursor.getCount());
      // Runs once per joined row, so an empty join yields an empty list.
      while(_cursor.moveToNext()) {
        final MustMaster _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpSpid;
        _tmpSpid = _cursor.getInt(_cursorIndexOfSpid);
        final int _tmpSid;
        _tmpSid = _cursor.getInt(_cursorIndexOfSid);
        final int _tmpStopflag;
        _tmpStopflag = _cursor.getInt(_cursorIndexOfStopflag);
        final int _tmpPosflag1;
        _tmpPosflag1 = _cursor.getInt(_cursorIndexOfPosflag1);
        final int _tmpPosflag;
        _tmpPosflag = _cursor.getInt(_cursorIndexOfPosflag);
        final int _tmpScanflag2;
        _tmpScanflag2 = _cursor.getInt(_cursorIndexOfScanflag2);
        final int _tmpScanflag1;
        _tmpScanflag1 = _cursor.getInt(_cursorIndexOfScanflag1);
        final int _tmpScanflag;
        _tmpScanflag = _cursor.getInt(_cursorIndexOfScanflag);
        final int _tmpTakeoutflag;
        _tmpTakeoutflag = _cursor.getInt(_cursorIndexOfTakeoutflag);
        final int _tmpOutcheckflag;
        _tmpOutcheckflag = _cursor.getInt(_cursorIndexOfOutcheckflag);
        final int _tmpMustrule;
        _tmpMustrule = _cursor.getInt(_cursorIndexOfMustrule);
        final int _tmpMusttype;
        _tmpMusttype = _cursor.getInt(_cursorIndexOfMusttype);
        final int _tmpAppflag;
        _tmpAppflag = _cursor.getInt(_cursorIndexOfAppflag);
        final int _tmpAppflag1;
        _tmpAppflag1 = _cursor.getInt(_cursorIndexOfAppflag1);
        final int _tmpPadflag;
        _tmpPadflag = _cursor.getInt(_cursorIndexOfPadflag);
        final int _tmpPadflag1;
        _tmpPadflag1 = _cursor.getInt(_cursorIndexOfPadflag1);
        final int _tmpDateflag;
        _tmpDateflag = _cursor.getInt(_cursorIndexOfDateflag);
        final int _tmpCheckflag;
        _tmpCheckflag = _cursor.getInt(_cursorIndexOfCheckflag);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpStartdate;
        // NULL text columns become null fields, so callers may get null in startdate, enddate and
        // the other String fields.
        if (_cursor.isNull(_cursorIndexOfStartdate)) {
          _tmpStartdate = null;
        } else {
          _tmpStartdate = _cursor.getString(_cursorIndexOfStartdate);
        }
        final String _tmpBillid;
        if (_cursor.isNull(_cursorIndexOfBillid)) {
          _tmpBillid = null;
        } else {
          _tmpBillid = _cursor.getString(_cursorIndexOfBillid);
        }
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
        final String _tmpTableareas;
        if (_cursor.isNull(_cursorIndexOfTableareas)) {
          _tmpTableareas = null;
        } else {
          _tmpTableareas = _cursor.getString(_cursorIndexOfTableareas);
        }
        final String _tmpCreatetime;
        if (_cursor.isNull(_cursorIndexOfCreatetime)) {
          _tmpCreatetime = null;
        } else {
          _tmpCreatetime = _cursor.getString(_cursorIndexOfCreatetime);
        }
        final String _tmpEnddate;
        if (_cursor.isNull(_cursorIndexOfEnddate)) {
          _tmpEnddate = null;
        } else {
          _tmpEnddate = _cursor.getString(_cursorIndexOfEnddate);
        }
        final String _tmpUpdateid;
        if (_cursor.isNull(_cursorIndexOfUpdateid)) {
          _tmpUpdateid = null;
        } else {
          _tmpUpdateid = _cursor.getString(_cursorIndexOfUpdateid);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpProductnames;
        if (_cursor.isNull(_cursorIndexOfProductnames)) {
          _tmpProductnames = null;
        } else {
          _tmpProductnames = _cursor.getString(_cursorIndexOfProductnames);
        }
        final String _tmpUpdatetime;
        if (_cursor.isNull(_cursorIndexOfUpdatetime)) {
          _tmpUpdatetime = null;
        } else {
          _tmpUpdatetime = _cursor.getString(_cursorIndexOfUpdatetime);
        }
        final String _tmpUpdatename;
        if (_cursor.isNull(_cursorIndexOfUpdatename)) {
          _tmpUpdatename = null;
        } else {
          _tmpUpdatename = _cursor.getString(_cursorIndexOfUpdatename);
        }
        final String _tmpBillno;
        if (_cursor.isNull(_cursorIndexOfBillno)) {
          _tmpBillno = null;
        } else {
          _tmpBillno = _cursor.getString(_cursorIndexOfBillno);
        }
        final String _tmpAreaid;
        if (_cursor.isNull(_cursorIndexOfAreaid)) {
          _tmpAreaid = null;
        } else {
          _tmpAreaid = _cursor.getString(_cursorIndexOfAreaid);
        }
        // the _1 columns repeat t_must_master columns and are read but not kept
        _cursor.getInt(_cursorIndexOfId_1);
        _cursor.getInt(_cursorIndexOfSpid_1);
        _cursor.getInt(_cursorIndexOfSid_1);
        if (!_cursor.isNull(_cursorIndexOfAreaid_1)) {
          _cursor.getString(_cursorIndexOfAreaid_1);
        }
        if (!_cursor.isNull(_cursorIndexOfBillid_1)) {
          _cursor.getString(_cursorIndexOfBillid_1);
        }
        // Same constructor call and argument order as in the other readers.
        _item = new MustMaster(_tmpId,_tmpSpid,_tmpSid,_tmpStopflag,_tmpPosflag1,_tmpPosflag,_tmpScanflag2,_tmpScanflag1,_tmpScanflag,_tmpTakeoutflag,_tmpOutcheckflag,_tmpMustrule,_tmpMusttype,_tmpAppflag,_tmpAppflag1,_tmpPadflag,_tmpPadflag1,_tmpDateflag,_tmpCheckflag,_tmpStatus,_tmpStartdate,_tmpBillid,_tmpCreateid,_tmpCreatename,_tmpTableareas,_tmpCreatetime,_tmpEnddate,_tmpUpdateid,_tmpName,_tmpProductnames,_tmpUpdatetime,_tmpUpdatename,_tmpBillno,_tmpAreaid);
        _result.add(_item);
      }
      // Returned in cursor order, including any duplicates from the join.
      return _result;
    } finally {
      // Cursor and query holder are freed whether the loop finished or threw.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the row with the given id if its status is 1. It returns null when no row has that id
   * or when the row's status is not 1. If several rows matched, only the first one the cursor
   * returns would be used.
   */
  @Override
  public MustMaster queryById(final int id) {
    // SELECT * gives the table's own column order, so the positions below are found by name rather
    // than assumed.
    final String _sql = "SELECT * FROM t_must_master WHERE id = ? and status = 1";
    // One bind slot, for the id placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSpid = CursorUtil.getColumnIndexOrThrow(_cursor, "spid");
      final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
      final int _cursorIndexOfStopflag = CursorUtil.getColumnIndexOrThrow(_cursor, "stopflag");
      final int _cursorIndexOfPosflag1 = CursorUtil.getColumnIndexOrThrow(_cursor, "posflag1");
      final int _cursorIndexOfPosflag = CursorUtil.getColumnIndexOrThrow(_cursor, "posflag");
      final int _cursorIndexOfScanflag2 = CursorUtil.getColumnIndexOrThrow(_cursor, "scanflag2");
      final int _cursorIndexOfScanflag1 = CursorUtil.getColumnIndexOrThrow(_cursor, "scanflag1");
      final int _cursorIndexOfScanflag = CursorUtil.getColumnIndexOrThrow(_cursor, "scanflag");
      final int _cursorIndexOfTakeoutflag = CursorUtil.getColumnIndexOrThrow(_cursor, "takeoutflag");
      final int _cursorIndexOfOutcheckflag = CursorUtil.getColumnIndexOrThrow(_cursor, "outcheckflag");
      final int _cursorIndexOfMustrule = CursorUtil.getColumnIndexOrThrow(_cursor, "mustrule");
      final int _cursorIndexOfMusttype = CursorUtil.getColumnIndexOrThrow(_cursor, "musttype");
      final int _cursorIndexOfAppflag = CursorUtil.getColumnIndexOrThrow(_cursor, "appflag");
      final int _cursorIndexOfAppflag1 = CursorUtil.getColumnIndexOrThrow(_cursor, "appflag1");
      final int _cursorIndexOfPadflag = CursorUtil.getColumnIndexOrThrow(_cursor, "padflag");
      final int _cursorIndexOfPadflag1 = CursorUtil.getColumnIndexOrThrow(_cursor, "padflag1");
      final int _cursorIndexOfDateflag = CursorUtil.getColumnIndexOrThrow(_cursor, "dateflag");
      final int _cursorIndexOfCheckflag = CursorUtil.getColumnIndexOrThrow(_cursor, "checkflag");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfStartdate = CursorUtil.getColumnIndexOrThrow(_cursor, "startdate");
      final int _cursorIndexOfBillid = CursorUtil.getColumnIndexOrThrow(_cursor, "billid");
      final int _cursorIndexOfCreateid = CursorUtil.getColumnIndexOrThrow(_cursor, "createid");
      final int _cursorIndexOfCreatename = CursorUtil.getColumnIndexOrThrow(_cursor, "createname");
      final int _cursorIndexOfTableareas = CursorUtil.getColumnIndexOrThrow(_cursor, "tableareas");
      final int _cursorIndexOfCreatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "createtime");
      final int _cursorIndexOfEnddate = CursorUtil.getColumnIndexOrThrow(_cursor, "enddate");
      final int _cursorIndexOfUpdateid = CursorUtil.getColumnIndexOrThrow(_cursor, "updateid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfProductnames = CursorUtil.getColumnIndexOrThrow(_cursor, "productnames");
      final int _cursorIndexOfUpdatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatetime");
      final int _cursorIndexOfUpdatename = CursorUtil.getColumnIndexOrThrow(_cursor, "updatename");
      final int _cursorIndexOfBillno = CursorUtil.getColumnIndexOrThrow(_cursor, "billno");
      final int _cursorIndexOfAreaid = CursorUtil.getColumnIndexOrThrow(_cursor, "areaid");
      final MustMaster _result;
      // moveToFirst returns false on an empty result, which leads to the null return instead of an
      // exception.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpSpid;
        _tmpSpid = _cursor.getInt(_cursorIndexOfSpid);
        final int _tmpSid;
        _tmpSid = _cursor.getInt(_cursorIndexOfSid);
        final int _tmpStopflag;
        _tmpStopflag = _cursor.getInt(_cursorIndexOfStopflag);
        final int _tmpPosflag1;
        _tmpPosflag1 = _cursor.getInt(_cursorIndexOfPosflag1);
        final int _tmpPosflag;
        _tmpPosflag = _cursor.getInt(_cursorIndexOfPosflag);
        final int _tmpScanflag2;
        _tmpScanflag2 = _cursor.getInt(_cursorIndexOfScanflag2);
        final int _tmpScanflag1;
        _tmpScanflag1 = _cursor.getInt(_cursorIndexOfScanflag1);
        final int _tmpScanflag;
        _tmpScanflag = _cursor.getInt(_cursorIndexOfScanflag);
        final int _tmpTakeoutflag;
        _tmpTakeoutflag = _cursor.getInt(_cursorIndexOfTakeoutflag);
        final int _tmpOutcheckflag;
        _tmpOutcheckflag = _cursor.getInt(_cursorIndexOfOutcheckflag);
        final int _tmpMustrule;
        _tmpMustrule = _cursor.getInt(_cursorIndexOfMustrule);
        final int _tmpMusttype;
        _tmpMusttype = _cursor.getInt(_cursorIndexOfMusttype);
        final int _tmpAppflag;
        _tmpAppflag = _cursor.getInt(_cursorIndexOfAppflag);
        final int _tmpAppflag1;
        _tmpAppflag1 = _cursor.getInt(_cursorIndexOfAppflag1);
        final int _tmpPadflag;
        _tmpPadflag = _cursor.getInt(_cursorIndexOfPadflag);
        final int _tmpPadflag1;
        _tmpPadflag1 = _cursor.getInt(_cursorIndexOfPadflag1);
        final int _tmpDateflag;
        _tmpDateflag = _cursor.getInt(_cursorIndexOfDateflag);
        final int _tmpCheckflag;
        _tmpCheckflag = _cursor.getInt(_cursorIndexOfCheckflag);
        final int _tmpStatus;
        // Because of the WHERE clause, the status read here is 1 for any object this method
        // returns.
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpStartdate;
        if (_cursor.isNull(_cursorIndexOfStartdate)) {
          _tmpStartdate = null;
        } else {
          _tmpStartdate = _cursor.getString(_cursorIndexOfStartdate);
        }
        final String _tmpBillid;
        if (_cursor.isNull(_cursorIndexOfBillid)) {
          _tmpBillid = null;
        } else {
          _tmpBillid = _cursor.getString(_cursorIndexOfBillid);
        }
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
        final String _tmpTableareas;
        if (_cursor.isNull(_cursorIndexOfTableareas)) {
          _tmpTableareas = null;
        } else {
          _tmpTableareas = _cursor.getString(_cursorIndexOfTableareas);
        }
        final String _tmpCreatetime;
        if (_cursor.isNull(_cursorIndexOfCreatetime)) {
          _tmpCreatetime = null;
        } else {
          _tmpCreatetime = _cursor.getString(_cursorIndexOfCreatetime);
        }
        final String _tmpEnddate;
        if (_cursor.isNull(_cursorIndexOfEnddate)) {
          _tmpEnddate = null;
        } else {
          _tmpEnddate = _cursor.getString(_cursorIndexOfEnddate);
        }
        final String _tmpUpdateid;
        if (_cursor.isNull(_cursorIndexOfUpdateid)) {
          _tmpUpdateid = null;
        } else {
          _tmpUpdateid = _cursor.getString(_cursorIndexOfUpdateid);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpProductnames;
        if (_cursor.isNull(_cursorIndexOfProductnames)) {
          _tmpProductnames = null;
        } else {
          _tmpProductnames = _cursor.getString(_cursorIndexOfProductnames);
        }
        final String _tmpUpdatetime;
        if (_cursor.isNull(_cursorIndexOfUpdatetime)) {
          _tmpUpdatetime = null;
        } else {
          _tmpUpdatetime = _cursor.getString(_cursorIndexOfUpdatetime);
        }
        final String _tmpUpdatename;
        if (_cursor.isNull(_cursorIndexOfUpdatename)) {
          _tmpUpdatename = null;
        } else {
          _tmpUpdatename = _cursor.getString(_cursorIndexOfUpdatename);
        }
        final String _tmpBillno;
        if (_cursor.isNull(_cursorIndexOfBillno)) {
          _tmpBillno = null;
        } else {
          _tmpBillno = _cursor.getString(_cursorIndexOfBillno);
        }
        final String _tmpAreaid;
        if (_cursor.isNull(_cursorIndexOfAreaid)) {
          _tmpAreaid = null;
        } else {
          _tmpAreaid = _cursor.getString(_cursorIndexOfAreaid);
        }
        // Only the first row is read; the cursor is not advanced further.
        _result = new MustMaster(_tmpId,_tmpSpid,_tmpSid,_tmpStopflag,_tmpPosflag1,_tmpPosflag,_tmpScanflag2,_tmpScanflag1,_tmpScanflag,_tmpTakeoutflag,_tmpOutcheckflag,_tmpMustrule,_tmpMusttype,_tmpAppflag,_tmpAppflag1,_tmpPadflag,_tmpPadflag1,_tmpDateflag,_tmpCheckflag,_tmpStatus,_tmpStartdate,_tmpBillid,_tmpCreateid,_tmpCreatename,_tmpTableareas,_tmpCreatetime,_tmpEnddate,_tmpUpdateid,_tmpName,_tmpProductnames,_tmpUpdatetime,_tmpUpdatename,_tmpBillno,_tmpAreaid);
      } else {
        // Covers both an unknown id and a row whose status is not 1; callers cannot tell these two
        // cases apart from the return value.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the single-slot query holder to the pool after the cursor is closed.
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every MustMaster column maps directly to int or String, so
   * reading or writing this table needs no type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
