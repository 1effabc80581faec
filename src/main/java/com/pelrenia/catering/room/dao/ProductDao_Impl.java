/*
 * Stores and reads ProductBean rows in the SQLite table t_bi_product through Room, mapping each
 * bean to seventy columns and back. Writes go through three entity adapters (insert-or-replace,
 * delete by id, update by id) and two parameterless statements that affect every row. Each write
 * method opens its own transaction and commits only if setTransactionSuccessful runs before
 * endTransaction. Reads bind their arguments into a pooled RoomSQLiteQuery, look up each column
 * index by name once, then copy every cursor row field by field into a new ProductBean.
 * queryAllType does this inside a coroutine through CoroutinesRoom, while the other reads block
 * their caller. Every read closes its cursor and releases its pooled query in a finally block, so
 * both are returned even when mapping throws.
 */
package com.pelrenia.catering.room.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelrenia.catering.room.entity.ProductBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Each instance wraps the single RoomDatabase passed to its constructor. The five write helpers
 * are built once in the constructor and reused by every later call. Read methods instead borrow a
 * fresh pooled query on each call and give it back before they return, so no read state survives
 * between calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductDao_Impl implements ProductDao {
  // Database that owns every statement below. The write methods open their transactions on it, and
  // each transaction covers whatever the adapters run until endTransaction. The read methods pass
  // it to DBUtil to run their queries and call its assertNotSuspendingTransaction check first.
  private final RoomDatabase __db;

  // Writes whole ProductBean rows with INSERT OR REPLACE. A bean whose values clash with an
  // existing row on the primary key or a unique constraint replaces that row instead of raising an
  // error. Inserting a bean whose key is already stored therefore leaves one row, holding the
  // newer values.
  private final EntityInsertionAdapter<ProductBean> __insertionAdapterOfProductBean;

  // Deletes rows by matching only the id column. Every other field of the bean passed in is
  // ignored, so a bean only needs the right id to remove the intended row.
  private final EntityDeletionOrUpdateAdapter<ProductBean> __deletionAdapterOfProductBean;

  // Rewrites all seventy columns of the row whose id equals the bean's id. Under OR ABORT, a
  // constraint violation fails the statement with an exception instead of skipping or replacing
  // the row. A bean whose id matches no row changes nothing and raises no error.
  private final EntityDeletionOrUpdateAdapter<ProductBean> __updateAdapterOfProductBean;

  // Shared statement behind updateAll. It has no parameters, so each run acquires it and executes
  // it without any rebinding.
  private final SharedSQLiteStatement __preparedStmtOfUpdateAll;

  // Shared statement behind deleteAll. Like the one above it takes no parameters, and callers
  // reach it only through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only wires each adapter and shared statement to __db and supplies their SQL text; no SQL runs
  // during construction. The this-escape suppression covers the anonymous subclasses created here,
  // which capture the instance while the constructor is still running.
  @SuppressWarnings("this-escape")
  public ProductDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Insertion adapter used by addType and addBatchType. Its createQuery supplies the SQL, and
    // its bind fills the seventy placeholders for one bean before each execution.
    this.__insertionAdapterOfProductBean = new EntityInsertionAdapter<ProductBean>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The column order here fixes the bind indices used below: combsource is 1, id is 15,
        // productid is 18 and jcmbillid is 70. This list, the seventy placeholders and the bind
        // method must change together. A column added in only one place shifts every later value
        // into the wrong column, or throws once an index passes the placeholder count.
        return "INSERT OR REPLACE INTO `t_bi_product` (`combsource`,`datetype`,`cycletype`,`saletime`,`rawflag`,`saleqty`,`deductvalue`,`deducttype`,`saleweek`,`begindate`,`timetype`,`combtype`,`enddate`,`salemonth`,`id`,`spid`,`sid`,`productid`,`barcode`,`name`,`typeid`,`typeid1`,`typeid2`,`helpcode`,`unit`,`sellprice`,`mprice1`,`mprice2`,`mprice3`,`inprice`,`isort`,`dscflag`,`printflag`,`labelflag`,`pointflag`,`minsaleflag`,`presentflag`,`curflag`,`stockflag`,`eatinstoreflag`,`bagflag`,`recommendflag`,`pcshowflag`,`scanshowflag`,`padshowflag`,`mobileshowflag`,`sellclearflag`,`saledateflag`,`stopflag`,`cookflag`,`specflag`,`combflag`,`weighflag`,`hangflag`,`callflag`,`urgeflag`,`status`,`imageurl`,`padimageurl`,`createtime`,`updatetime`,`operid`,`opername`,`code`,`rrprice`,`stockqty`,`discount`,`typename`,`cookaddamt`,`jcmbillid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one bean into the statement by position. Primitive fields are bound directly.
      // Reference fields are checked first and bound with bindNull when they are null, so a bean
      // with no saletime stores SQL NULL at position 4 instead of throwing. The adapter calls this
      // once per bean just before executing the insert.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final ProductBean entity) {
        // int getters widen to long for bindLong, so a combsource of 2 is stored as the integer 2.
        // The readers narrow it back with getInt.
        statement.bindLong(1, entity.getCombsource());
        statement.bindLong(2, entity.getDatetype());
        statement.bindLong(3, entity.getCycletype());
        // saletime is a String that can be null, so it takes the null-checked path. Every String
        // column down to jcmbillid follows the same pattern, because bindString does not accept
        // null.
        if (entity.getSaletime() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getSaletime());
        }
        statement.bindLong(5, entity.getRawflag());
        // saleqty is a double bound with bindDouble, so a fractional quantity such as 1.5 keeps
        // its fraction. The readers restore it with getDouble.
        statement.bindDouble(6, entity.getSaleqty());
        statement.bindLong(7, entity.getDeductvalue());
        statement.bindLong(8, entity.getDeducttype());
        if (entity.getSaleweek() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getSaleweek());
        }
        if (entity.getBegindate() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getBegindate());
        }
        statement.bindLong(11, entity.getTimetype());
        // combtype is the only numeric field that can be null: its getter returns an object, which
        // is checked before bindLong unboxes it. Without the check, a null combtype would throw
        // NullPointerException during unboxing. Every reader mirrors this with an isNull test
        // before getInt.
        if (entity.getCombtype() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getCombtype());
        }
        if (entity.getEnddate() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getEnddate());
        }
        if (entity.getSalemonth() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getSalemonth());
        }
        // id is written from the bean as is, at position 15. The insert lists id among its
        // columns, so the value the bean carries is the value stored.
        statement.bindLong(15, entity.getId());
        // spid and sid follow as plain ints. Every read method in this class filters on spid, so a
        // row stored under the wrong spid will not appear in any of them.
        statement.bindLong(16, entity.getSpid());
        statement.bindLong(17, entity.getSid());
        // productid, at position 18, is the text key that queryByProductId compares. It is also
        // what the date subqueries look up in t_bi_product_date, so a product whose productid is
        // missing there cannot pass the saledateflag 2 rule.
        if (entity.getProductid() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getProductid());
        }
        if (entity.getBarcode() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getBarcode());
        }
        if (entity.getName() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getName());
        }
        if (entity.getTypeid() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getTypeid());
        }
        if (entity.getTypeid1() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getTypeid1());
        }
        if (entity.getTypeid2() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getTypeid2());
        }
        if (entity.getHelpcode() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getHelpcode());
        }
        if (entity.getUnit() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getUnit());
        }
        // Five price columns, sellprice through inprice, are bound as doubles in this fixed order
        // at positions 26 to 30.
        statement.bindDouble(26, entity.getSellprice());
        statement.bindDouble(27, entity.getMprice1());
        statement.bindDouble(28, entity.getMprice2());
        statement.bindDouble(29, entity.getMprice3());
        statement.bindDouble(30, entity.getInprice());
        // isort is the first ORDER BY key in five of the seven reads. The integer stored here
        // therefore sets list position: an isort of 1 sorts ahead of 2, whatever the createtime.
        statement.bindLong(31, entity.getIsort());
        // Positions 32 to 56 hold twenty-five int flag columns bound one after another. Their
        // order must match the column list, because swapping two here stores one flag's value
        // under the other's name without any error.
        statement.bindLong(32, entity.getDscflag());
        statement.bindLong(33, entity.getPrintflag());
        statement.bindLong(34, entity.getLabelflag());
        statement.bindLong(35, entity.getPointflag());
        statement.bindLong(36, entity.getMinsaleflag());
        statement.bindLong(37, entity.getPresentflag());
        statement.bindLong(38, entity.getCurflag());
        statement.bindLong(39, entity.getStockflag());
        statement.bindLong(40, entity.getEatinstoreflag());
        statement.bindLong(41, entity.getBagflag());
        statement.bindLong(42, entity.getRecommendflag());
        statement.bindLong(43, entity.getPcshowflag());
        statement.bindLong(44, entity.getScanshowflag());
        statement.bindLong(45, entity.getPadshowflag());
        // padshowflag, at position 46, must be 1 for a row to appear in any read method of this
        // class.
        statement.bindLong(46, entity.getMobileshowflag());
        statement.bindLong(47, entity.getSellclearflag());
        // saledateflag, at position 48, picks the date rule used by the recommend, page and name
        // queries. A value of 1 or less passes with no date check. A value of 2 needs a matching
        // row in t_bi_product_date, and any other value excludes the product from those three
        // reads.
        statement.bindLong(48, entity.getSaledateflag());
        // stopflag, at position 49, must be 0 for the recommend, page, type and name queries to
        // return the row. updateAll writes this column on every row.
        statement.bindLong(49, entity.getStopflag());
        statement.bindLong(50, entity.getCookflag());
        statement.bindLong(51, entity.getSpecflag());
        statement.bindLong(52, entity.getCombflag());
        statement.bindLong(53, entity.getWeighflag());
        statement.bindLong(54, entity.getHangflag());
        statement.bindLong(55, entity.getCallflag());
        statement.bindLong(56, entity.getUrgeflag());
        // status, at position 57, must equal 1 for any read in this class to return the row.
        statement.bindLong(57, entity.getStatus());
        if (entity.getImageurl() == null) {
          statement.bindNull(58);
        } else {
          statement.bindString(58, entity.getImageurl());
        }
        if (entity.getPadimageurl() == null) {
          statement.bindNull(59);
        } else {
          statement.bindString(59, entity.getPadimageurl());
        }
        if (entity.getCreatetime() == null) {
          statement.bindNull(60);
        } else {
          // createtime is stored from a String. Reads that sort use it descending after isort, so
          // the stored values decide the order of products that share an isort, and its format
          // must sort the way callers expect.
          statement.bindString(60, entity.getCreatetime());
        }
        if (entity.getUpdatetime() == null) {
          statement.bindNull(61);
        } else {
          statement.bindString(61, entity.getUpdatetime());
        }
        if (entity.getOperid() == null) {
          statement.bindNull(62);
        } else {
          statement.bindString(62, entity.getOperid());
        }
        if (entity.getOpername() == null) {
          statement.bindNull(63);
        } else {
          statement.bindString(63, entity.getOpername());
        }
        if (entity.getCode() == null) {
          statement.bindNull(64);
        } else {
          statement.bindString(64, entity.getCode());
        }
        // Positions 65 to 67 hold three more doubles: rrprice, stockqty and discount. The string
        // columns bound just before them separate them from the other prices.
        statement.bindDouble(65, entity.getRrprice());
        statement.bindDouble(66, entity.getStockqty());
        statement.bindDouble(67, entity.getDiscount());
        if (entity.getTypename() == null) {
          statement.bindNull(68);
        } else {
          statement.bindString(68, entity.getTypename());
        }
        // cookaddamt, at position 69, is a double. jcmbillid below is the seventieth and last
        // parameter, matching the final placeholder of the insert.
        statement.bindDouble(69, entity.getCookaddamt());
        if (entity.getJcmbillid() == null) {
          statement.bindNull(70);
        } else {
          statement.bindString(70, entity.getJcmbillid());
        }
      }
    };
    // Deletion adapter. handleMultiple binds and runs this DELETE once for each bean and adds up
    // the affected-row counts.
    this.__deletionAdapterOfProductBean = new EntityDeletionOrUpdateAdapter<ProductBean>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches on id alone. The spid filter used by the reads plays no part here, so the id
        // value by itself chooses the row.
        return "DELETE FROM `t_bi_product` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final ProductBean entity) {
        // Only the id is read from the bean. A bean with id 7 removes the row with id 7, even if
        // its other fields differ from what is stored.
        statement.bindLong(1, entity.getId());
      }
    };
    // Update adapter, run once per bean by updateType through handleMultiple. It shares the
    // transaction opened there, so all beans in one call are updated together or not at all.
    this.__updateAdapterOfProductBean = new EntityDeletionOrUpdateAdapter<ProductBean>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Seventy SET placeholders in the same order as the insert, then a seventy-first in the
        // WHERE clause. Because id is both set and matched, this statement never changes a row's
        // id.
        return "UPDATE OR ABORT `t_bi_product` SET `combsource` = ?,`datetype` = ?,`cycletype` = ?,`saletime` = ?,`rawflag` = ?,`saleqty` = ?,`deductvalue` = ?,`deducttype` = ?,`saleweek` = ?,`begindate` = ?,`timetype` = ?,`combtype` = ?,`enddate` = ?,`salemonth` = ?,`id` = ?,`spid` = ?,`sid` = ?,`productid` = ?,`barcode` = ?,`name` = ?,`typeid` = ?,`typeid1` = ?,`typeid2` = ?,`helpcode` = ?,`unit` = ?,`sellprice` = ?,`mprice1` = ?,`mprice2` = ?,`mprice3` = ?,`inprice` = ?,`isort` = ?,`dscflag` = ?,`printflag` = ?,`labelflag` = ?,`pointflag` = ?,`minsaleflag` = ?,`presentflag` = ?,`curflag` = ?,`stockflag` = ?,`eatinstoreflag` = ?,`bagflag` = ?,`recommendflag` = ?,`pcshowflag` = ?,`scanshowflag` = ?,`padshowflag` = ?,`mobileshowflag` = ?,`sellclearflag` = ?,`saledateflag` = ?,`stopflag` = ?,`cookflag` = ?,`specflag` = ?,`combflag` = ?,`weighflag` = ?,`hangflag` = ?,`callflag` = ?,`urgeflag` = ?,`status` = ?,`imageurl` = ?,`padimageurl` = ?,`createtime` = ?,`updatetime` = ?,`operid` = ?,`opername` = ?,`code` = ?,`rrprice` = ?,`stockqty` = ?,`discount` = ?,`typename` = ?,`cookaddamt` = ?,`jcmbillid` = ? WHERE `id` = ?";
      }

      // Positions 1 to 70 are bound exactly as in the insertion adapter's bind; only the extra
      // WHERE parameter at 71 is new.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final ProductBean entity) {
        statement.bindLong(1, entity.getCombsource());
        statement.bindLong(2, entity.getDatetype());
        statement.bindLong(3, entity.getCycletype());
        if (entity.getSaletime() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getSaletime());
        }
        statement.bindLong(5, entity.getRawflag());
        statement.bindDouble(6, entity.getSaleqty());
        statement.bindLong(7, entity.getDeductvalue());
        statement.bindLong(8, entity.getDeducttype());
        if (entity.getSaleweek() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getSaleweek());
        }
        if (entity.getBegindate() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getBegindate());
        }
        statement.bindLong(11, entity.getTimetype());
        if (entity.getCombtype() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getCombtype());
        }
        if (entity.getEnddate() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getEnddate());
        }
        if (entity.getSalemonth() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getSalemonth());
        }
        statement.bindLong(15, entity.getId());
        statement.bindLong(16, entity.getSpid());
        statement.bindLong(17, entity.getSid());
        if (entity.getProductid() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getProductid());
        }
        if (entity.getBarcode() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getBarcode());
        }
        if (entity.getName() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getName());
        }
        if (entity.getTypeid() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getTypeid());
        }
        if (entity.getTypeid1() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getTypeid1());
        }
        if (entity.getTypeid2() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getTypeid2());
        }
        if (entity.getHelpcode() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getHelpcode());
        }
        if (entity.getUnit() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getUnit());
        }
        statement.bindDouble(26, entity.getSellprice());
        statement.bindDouble(27, entity.getMprice1());
        statement.bindDouble(28, entity.getMprice2());
        statement.bindDouble(29, entity.getMprice3());
        statement.bindDouble(30, entity.getInprice());
        statement.bindLong(31, entity.getIsort());
        statement.bindLong(32, entity.getDscflag());
        statement.bindLong(33, entity.getPrintflag());
        statement.bindLong(34, entity.getLabelflag());
        statement.bindLong(35, entity.getPointflag());
        statement.bindLong(36, entity.getMinsaleflag());
        statement.bindLong(37, entity.getPresentflag());
        statement.bindLong(38, entity.getCurflag());
        statement.bindLong(39, entity.getStockflag());
        statement.bindLong(40, entity.getEatinstoreflag());
        statement.bindLong(41, entity.getBagflag());
        statement.bindLong(42, entity.getRecommendflag());
        statement.bindLong(43, entity.getPcshowflag());
        statement.bindLong(44, entity.getScanshowflag());
        statement.bindLong(45, entity.getPadshowflag());
        statement.bindLong(46, entity.getMobileshowflag());
        statement.bindLong(47, entity.getSellclearflag());
        statement.bindLong(48, entity.getSaledateflag());
        statement.bindLong(49, entity.getStopflag());
        statement.bindLong(50, entity.getCookflag());
        statement.bindLong(51, entity.getSpecflag());
        statement.bindLong(52, entity.getCombflag());
        statement.bindLong(53, entity.getWeighflag());
        statement.bindLong(54, entity.getHangflag());
        statement.bindLong(55, entity.getCallflag());
        statement.bindLong(56, entity.getUrgeflag());
        statement.bindLong(57, entity.getStatus());
        if (entity.getImageurl() == null) {
          statement.bindNull(58);
        } else {
          statement.bindString(58, entity.getImageurl());
        }
        if (entity.getPadimageurl() == null) {
          statement.bindNull(59);
        } else {
          statement.bindString(59, entity.getPadimageurl());
        }
        if (entity.getCreatetime() == null) {
          statement.bindNull(60);
        } else {
          statement.bindString(60, entity.getCreatetime());
        }
        if (entity.getUpdatetime() == null) {
          statement.bindNull(61);
        } else {
          statement.bindString(61, entity.getUpdatetime());
        }
        if (entity.getOperid() == null) {
          statement.bindNull(62);
        } else {
          statement.bindString(62, entity.getOperid());
        }
        if (entity.getOpername() == null) {
          statement.bindNull(63);
        } else {
          statement.bindString(63, entity.getOpername());
        }
        if (entity.getCode() == null) {
          statement.bindNull(64);
        } else {
          statement.bindString(64, entity.getCode());
        }
        statement.bindDouble(65, entity.getRrprice());
        statement.bindDouble(66, entity.getStockqty());
        statement.bindDouble(67, entity.getDiscount());
        if (entity.getTypename() == null) {
          statement.bindNull(68);
        } else {
          statement.bindString(68, entity.getTypename());
        }
        statement.bindDouble(69, entity.getCookaddamt());
        if (entity.getJcmbillid() == null) {
          statement.bindNull(70);
        } else {
          statement.bindString(70, entity.getJcmbillid());
        }
        // Position 71 feeds WHERE id = ?, with the same value already set at position 15. The
        // bean's id therefore selects the row and leaves it unchanged.
        statement.bindLong(71, entity.getId());
      }
    };
    // Shared statement for updateAll, acquired and released around each run.
    this.__preparedStmtOfUpdateAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There is no WHERE clause, so the update reaches every row of t_bi_product regardless of
        // spid.
        final String _query = "UPDATE t_bi_product set stopflag='0'";
        return _query;
      }
    };
    // Shared statement for deleteAll, used the same way as the update statement above.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There is no WHERE clause, so this removes every product for every spid. Rows in
        // t_bi_product_date, which the date-filtered reads consult, are not touched.
        final String _query = "DELETE FROM t_bi_product ";
        return _query;
      }
    };
  }

  // Inserts every bean in one transaction. The assert rejects calls made from inside a suspending
  // transaction, where this blocking call is not allowed. If any insert throws,
  // setTransactionSuccessful is skipped and endTransaction rolls back the rows already written in
  // this call. An empty argument list commits an empty transaction.
  @Override
  public void addType(final ProductBean... type) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insert binds and runs the shared INSERT OR REPLACE once for each array element, in array
      // order. A later bean with the same key as an earlier one in the same call therefore
      // overwrites it.
      __insertionAdapterOfProductBean.insert(type);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // List form of addType, with the same all-or-nothing rule: a list of 500 beans is written
  // completely, or not at all if one insert fails.
  @Override
  public void addBatchType(final List<ProductBean> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductBean.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each bean's row by id inside one transaction. handleMultiple returns the total of rows
  // removed, but that total is not passed back to the caller.
  @Override
  public void deleteSingle(final ProductBean... user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfProductBean.handleMultiple(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites each bean's row by id inside one transaction. If any UPDATE OR ABORT fails on a
  // constraint, the exception skips setTransactionSuccessful and every update from this call is
  // rolled back.
  @Override
  public void updateType(final ProductBean... user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfProductBean.handleMultiple(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the shared UPDATE in its own transaction. The statement is acquired before the
  // transaction starts and released in finally, after endTransaction, so it returns to its shared
  // slot even when the update throws. executeUpdateDelete returns the number of affected rows, and
  // that number is discarded here.
  @Override
  public void updateAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAll.release(_stmt);
    }
  }

  // Same shape as updateAll around the shared DELETE: acquire, run in a transaction, end the
  // transaction, then release. On an already empty table it deletes nothing and still commits.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Suspending read called from Kotlin through the Continuation p1. CoroutinesRoom.execute either
  // returns the list directly or returns the coroutine-suspended marker and later resumes p1 with
  // the list. It selects the visible products of one spid, without the stopflag or date rules that
  // the other list queries apply.
  @Override
  public Object queryAllType(final int spid,
      final Continuation<? super List<ProductBean>> p1) {
    // The only filters are status = 1, padshowflag = 1 and the given spid. Rows sort by isort
    // ascending, then createtime descending. With isorts 1, 1 and 2, both isort-1 rows come first,
    // the one with the larger createtime ahead, and the isort-2 row comes last.
    final String _sql = "SELECT * FROM t_bi_product WHERE status = 1 and spid = ? and padshowflag = 1 ORDER BY isort ASC, createtime DESC";
    // Borrows a pooled query sized for one argument. The Callable releases it in its finally block
    // once the cursor has been read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, spid);
    // This signal is handed to CoroutinesRoom.execute, which cancels it if the calling coroutine
    // is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the query is not wrapped in a transaction. Room dispatches the Callable instead
    // of running it inline, and its return value resumes the waiting coroutine.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ProductBean>>() {
      // Runs the query and maps every row. Any exception, including a missing column, propagates
      // to the waiting coroutine.
      @Override
      @NonNull
      public List<ProductBean> call() throws Exception {
        // Opens the cursor over the bound SELECT. The finally block below closes this cursor
        // before releasing the pooled statement it came from.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop, and reused for every
          // row. SELECT * returns the table's columns. getColumnIndexOrThrow throws
          // IllegalArgumentException if any of these names is missing from the result, for example
          // after a column is renamed.
          final int _cursorIndexOfCombsource = CursorUtil.getColumnIndexOrThrow(_cursor, "combsource");
          final int _cursorIndexOfDatetype = CursorUtil.getColumnIndexOrThrow(_cursor, "datetype");
          final int _cursorIndexOfCycletype = CursorUtil.getColumnIndexOrThrow(_cursor, "cycletype");
          final int _cursorIndexOfSaletime = CursorUtil.getColumnIndexOrThrow(_cursor, "saletime");
          final int _cursorIndexOfRawflag = CursorUtil.getColumnIndexOrThrow(_cursor, "rawflag");
          final int _cursorIndexOfSaleqty = CursorUtil.getColumnIndexOrThrow(_cursor, "saleqty");
          final int _cursorIndexOfDeductvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "deductvalue");
          final int _cursorIndexOfDeducttype = CursorUtil.getColumnIndexOrThrow(_cursor, "deducttype");
          final int _cursorIndexOfSaleweek = CursorUtil.getColumnIndexOrThrow(_cursor, "saleweek");
          final int _cursorIndexOfBegindate = CursorUtil.getColumnIndexOrThrow(_cursor, "begindate");
          final int _cursorIndexOfTimetype = CursorUtil.getColumnIndexOrThrow(_cursor, "timetype");
          final int _cursorIndexOfCombtype = CursorUtil.getColumnIndexOrThrow(_cursor, "combtype");
          final int _cursorIndexOfEnddate = CursorUtil.getColumnIndexOrThrow(_cursor, "enddate");
          final int _cursorIndexOfSalemonth = CursorUtil.getColumnIndexOrThrow(_cursor, "salemonth");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSpid = CursorUtil.getColumnIndexOrThrow(_cursor, "spid");
          final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
          final int _cursorIndexOfProductid = CursorUtil.getColumnIndexOrThrow(_cursor, "productid");
          final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTypeid = CursorUtil.getColumnIndexOrThrow(_cursor, "typeid");
          final int _cursorIndexOfTypeid1 = CursorUtil.getColumnIndexOrThrow(_cursor, "typeid1");
          final int _cursorIndexOfTypeid2 = CursorUtil.getColumnIndexOrThrow(_cursor, "typeid2");
          final int _cursorIndexOfHelpcode = CursorUtil.getColumnIndexOrThrow(_cursor, "helpcode");
          final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
          final int _cursorIndexOfSellprice = CursorUtil.getColumnIndexOrThrow(_cursor, "sellprice");
          final int _cursorIndexOfMprice1 = CursorUtil.getColumnIndexOrThrow(_cursor, "mprice1");
          final int _cursorIndexOfMprice2 = CursorUtil.getColumnIndexOrThrow(_cursor, "mprice2");
          final int _cursorIndexOfMprice3 = CursorUtil.getColumnIndexOrThrow(_cursor, "mprice3");
          final int _cursorIndexOfInprice = CursorUtil.getColumnIndexOrThrow(_cursor, "inprice");
          final int _cursorIndexOfIsort = CursorUtil.getColumnIndexOrThrow(_cursor, "isort");
          final int _cursorIndexOfDscflag = CursorUtil.getColumnIndexOrThrow(_cursor, "dscflag");
          final int _cursorIndexOfPrintflag = CursorUtil.getColumnIndexOrThrow(_cursor, "printflag");
          final int _cursorIndexOfLabelflag = CursorUtil.getColumnIndexOrThrow(_cursor, "labelflag");
          final int _cursorIndexOfPointflag = CursorUtil.getColumnIndexOrThrow(_cursor, "pointflag");
          final int _cursorIndexOfMinsaleflag = CursorUtil.getColumnIndexOrThrow(_cursor, "minsaleflag");
          final int _cursorIndexOfPresentflag = CursorUtil.getColumnIndexOrThrow(_cursor, "presentflag");
          final int _cursorIndexOfCurflag = CursorUtil.getColumnIndexOrThrow(_cursor, "curflag");
          final int _cursorIndexOfStockflag = CursorUtil.getColumnIndexOrThrow(_cursor, "stockflag");
          final int _cursorIndexOfEatinstoreflag = CursorUtil.getColumnIndexOrThrow(_cursor, "eatinstoreflag");
          final int _cursorIndexOfBagflag = CursorUtil.getColumnIndexOrThrow(_cursor, "bagflag");
          final int _cursorIndexOfRecommendflag = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendflag");
          final int _cursorIndexOfPcshowflag = CursorUtil.getColumnIndexOrThrow(_cursor, "pcshowflag");
          final int _cursorIndexOfScanshowflag = CursorUtil.getColumnIndexOrThrow(_cursor, "scanshowflag");
          final int _cursorIndexOfPadshowflag = CursorUtil.getColumnIndexOrThrow(_cursor, "padshowflag");
          final int _cursorIndexOfMobileshowflag = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileshowflag");
          final int _cursorIndexOfSellclearflag = CursorUtil.getColumnIndexOrThrow(_cursor, "sellclearflag");
          final int _cursorIndexOfSaledateflag = CursorUtil.getColumnIndexOrThrow(_cursor, "saledateflag");
          final int _cursorIndexOfStopflag = CursorUtil.getColumnIndexOrThrow(_cursor, "stopflag");
          final int _cursorIndexOfCookflag = CursorUtil.getColumnIndexOrThrow(_cursor, "cookflag");
          final int _cursorIndexOfSpecflag = CursorUtil.getColumnIndexOrThrow(_cursor, "specflag");
          final int _cursorIndexOfCombflag = CursorUtil.getColumnIndexOrThrow(_cursor, "combflag");
          final int _cursorIndexOfWeighflag = CursorUtil.getColumnIndexOrThrow(_cursor, "weighflag");
          final int _cursorIndexOfHangflag = CursorUtil.getColumnIndexOrThrow(_cursor, "hangflag");
          final int _cursorIndexOfCallflag = CursorUtil.getColumnIndexOrThrow(_cursor, "callflag");
          final int _cursorIndexOfUrgeflag = CursorUtil.getColumnIndexOrThrow(_cursor, "urgeflag");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfImageurl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageurl");
          final int _cursorIndexOfPadimageurl = CursorUtil.getColumnIndexOrThrow(_cursor, "padimageurl");
          final int _cursorIndexOfCreatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "createtime");
          final int _cursorIndexOfUpdatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatetime");
          final int _cursorIndexOfOperid = CursorUtil.getColumnIndexOrThrow(_cursor, "operid");
          final int _cursorIndexOfOpername = CursorUtil.getColumnIndexOrThrow(_cursor, "opername");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfRrprice = CursorUtil.getColumnIndexOrThrow(_cursor, "rrprice");
          final int _cursorIndexOfStockqty = CursorUtil.getColumnIndexOrThrow(_cursor, "stockqty");
          final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
          final int _cursorIndexOfTypename = CursorUtil.getColumnIndexOrThrow(_cursor, "typename");
          final int _cursorIndexOfCookaddamt = CursorUtil.getColumnIndexOrThrow(_cursor, "cookaddamt");
          final int _cursorIndexOfJcmbillid = CursorUtil.getColumnIndexOrThrow(_cursor, "jcmbillid");
          // Capacity comes from the row count, so the list does not regrow while filling. A query
          // that matches nothing yields an empty list, never null.
          final List<ProductBean> _result = new ArrayList<ProductBean>(_cursor.getCount());
          // A new cursor sits before its first row, so moveToNext both advances to each row and
          // ends the loop when it returns false.
          while (_cursor.moveToNext()) {
            final ProductBean _item;
            _item = new ProductBean();
            // Integer columns are read with getInt. Only the String columns and combtype are
            // checked with isNull first, so a SQL NULL in any other integer column reads back as
            // 0.
            _item.setCombsource(_cursor.getInt(_cursorIndexOfCombsource));
            _item.setDatetype(_cursor.getInt(_cursorIndexOfDatetype));
            _item.setCycletype(_cursor.getInt(_cursorIndexOfCycletype));
            if (_cursor.isNull(_cursorIndexOfSaletime)) {
              _item.setSaletime(null);
            } else {
              _item.setSaletime(_cursor.getString(_cursorIndexOfSaletime));
            }
            _item.setRawflag(_cursor.getInt(_cursorIndexOfRawflag));
            _item.setSaleqty(_cursor.getDouble(_cursorIndexOfSaleqty));
            _item.setDeductvalue(_cursor.getInt(_cursorIndexOfDeductvalue));
            _item.setDeducttype(_cursor.getInt(_cursorIndexOfDeducttype));
            if (_cursor.isNull(_cursorIndexOfSaleweek)) {
              _item.setSaleweek(null);
            } else {
              _item.setSaleweek(_cursor.getString(_cursorIndexOfSaleweek));
            }
            if (_cursor.isNull(_cursorIndexOfBegindate)) {
              _item.setBegindate(null);
            } else {
              _item.setBegindate(_cursor.getString(_cursorIndexOfBegindate));
            }
            _item.setTimetype(_cursor.getInt(_cursorIndexOfTimetype));
            // combtype is read through isNull, so a stored NULL stays null in the bean instead of
            // becoming 0.
            if (_cursor.isNull(_cursorIndexOfCombtype)) {
              _item.setCombtype(null);
            } else {
              _item.setCombtype(_cursor.getInt(_cursorIndexOfCombtype));
            }
            if (_cursor.isNull(_cursorIndexOfEnddate)) {
              _item.setEnddate(null);
            } else {
              _item.setEnddate(_cursor.getString(_cursorIndexOfEnddate));
            }
            if (_cursor.isNull(_cursorIndexOfSalemonth)) {
              _item.setSalemonth(null);
            } else {
              _item.setSalemonth(_cursor.getString(_cursorIndexOfSalemonth));
            }
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _item.setSpid(_cursor.getInt(_cursorIndexOfSpid));
            _item.setSid(_cursor.getInt(_cursorIndexOfSid));
            if (_cursor.isNull(_cursorIndexOfProductid)) {
              _item.setProductid(null);
            } else {
              _item.setProductid(_cursor.getString(_cursorIndexOfProductid));
            }
            if (_cursor.isNull(_cursorIndexOfBarcode)) {
              _item.setBarcode(null);
            } else {
              _item.setBarcode(_cursor.getString(_cursorIndexOfBarcode));
            }
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item.setName(null);
            } else {
              _item.setName(_cursor.getString(_cursorIndexOfName));
            }
            if (_cursor.isNull(_cursorIndexOfTypeid)) {
              _item.setTypeid(null);
            } else {
              _item.setTypeid(_cursor.getString(_cursorIndexOfTypeid));
            }
            if (_cursor.isNull(_cursorIndexOfTypeid1)) {
              _item.setTypeid1(null);
            } else {
              _item.setTypeid1(_cursor.getString(_cursorIndexOfTypeid1));
            }
            if (_cursor.isNull(_cursorIndexOfTypeid2)) {
              _item.setTypeid2(null);
            } else {
              _item.setTypeid2(_cursor.getString(_cursorIndexOfTypeid2));
            }
            if (_cursor.isNull(_cursorIndexOfHelpcode)) {
              _item.setHelpcode(null);
            } else {
              _item.setHelpcode(_cursor.getString(_cursorIndexOfHelpcode));
            }
            if (_cursor.isNull(_cursorIndexOfUnit)) {
              _item.setUnit(null);
            } else {
              _item.setUnit(_cursor.getString(_cursorIndexOfUnit));
            }
            // Prices come back through getDouble. An integer stored in one of these columns
            // converts, so a stored 12 reads as 12.0.
            _item.setSellprice(_cursor.getDouble(_cursorIndexOfSellprice));
            _item.setMprice1(_cursor.getDouble(_cursorIndexOfMprice1));
            _item.setMprice2(_cursor.getDouble(_cursorIndexOfMprice2));
            _item.setMprice3(_cursor.getDouble(_cursorIndexOfMprice3));
            _item.setInprice(_cursor.getDouble(_cursorIndexOfInprice));
            _item.setIsort(_cursor.getInt(_cursorIndexOfIsort));
            _item.setDscflag(_cursor.getInt(_cursorIndexOfDscflag));
            _item.setPrintflag(_cursor.getInt(_cursorIndexOfPrintflag));
            _item.setLabelflag(_cursor.getInt(_cursorIndexOfLabelflag));
            _item.setPointflag(_cursor.getInt(_cursorIndexOfPointflag));
            _item.setMinsaleflag(_cursor.getInt(_cursorIndexOfMinsaleflag));
            _item.setPresentflag(_cursor.getInt(_cursorIndexOfPresentflag));
            _item.setCurflag(_cursor.getInt(_cursorIndexOfCurflag));
            _item.setStockflag(_cursor.getInt(_cursorIndexOfStockflag));
            _item.setEatinstoreflag(_cursor.getInt(_cursorIndexOfEatinstoreflag));
            _item.setBagflag(_cursor.getInt(_cursorIndexOfBagflag));
            _item.setRecommendflag(_cursor.getInt(_cursorIndexOfRecommendflag));
            _item.setPcshowflag(_cursor.getInt(_cursorIndexOfPcshowflag));
            _item.setScanshowflag(_cursor.getInt(_cursorIndexOfScanshowflag));
            _item.setPadshowflag(_cursor.getInt(_cursorIndexOfPadshowflag));
            _item.setMobileshowflag(_cursor.getInt(_cursorIndexOfMobileshowflag));
            _item.setSellclearflag(_cursor.getInt(_cursorIndexOfSellclearflag));
            _item.setSaledateflag(_cursor.getInt(_cursorIndexOfSaledateflag));
            _item.setStopflag(_cursor.getInt(_cursorIndexOfStopflag));
            _item.setCookflag(_cursor.getInt(_cursorIndexOfCookflag));
            _item.setSpecflag(_cursor.getInt(_cursorIndexOfSpecflag));
            _item.setCombflag(_cursor.getInt(_cursorIndexOfCombflag));
            _item.setWeighflag(_cursor.getInt(_cursorIndexOfWeighflag));
            _item.setHangflag(_cursor.getInt(_cursorIndexOfHangflag));
            _item.setCallflag(_cursor.getInt(_cursorIndexOfCallflag));
            _item.setUrgeflag(_cursor.getInt(_cursorIndexOfUrgeflag));
            _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
            if (_cursor.isNull(_cursorIndexOfImageurl)) {
              _item.setImageurl(null);
            } else {
              _item.setImageurl(_cursor.getString(_cursorIndexOfImageurl));
            }
            if (_cursor.isNull(_cursorIndexOfPadimageurl)) {
              _item.setPadimageurl(null);
            } else {
              _item.setPadimageurl(_cursor.getString(_cursorIndexOfPadimageurl));
            }
            if (_cursor.isNull(_cursorIndexOfCreatetime)) {
              _item.setCreatetime(null);
            } else {
              _item.setCreatetime(_cursor.getString(_cursorIndexOfCreatetime));
            }
            if (_cursor.isNull(_cursorIndexOfUpdatetime)) {
              _item.setUpdatetime(null);
            } else {
              _item.setUpdatetime(_cursor.getString(_cursorIndexOfUpdatetime));
            }
            if (_cursor.isNull(_cursorIndexOfOperid)) {
              _item.setOperid(null);
            } else {
              _item.setOperid(_cursor.getString(_cursorIndexOfOperid));
            }
            if (_cursor.isNull(_cursorIndexOfOpername)) {
              _item.setOpername(null);
            } else {
              _item.setOpername(_cursor.getString(_cursorIndexOfOpername));
            }
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _item.setCode(null);
            } else {
              _item.setCode(_cursor.getString(_cursorIndexOfCode));
            }
            _item.setRrprice(_cursor.getDouble(_cursorIndexOfRrprice));
            _item.setStockqty(_cursor.getDouble(_cursorIndexOfStockqty));
            _item.setDiscount(_cursor.getDouble(_cursorIndexOfDiscount));
            if (_cursor.isNull(_cursorIndexOfTypename)) {
              _item.setTypename(null);
            } else {
              _item.setTypename(_cursor.getString(_cursorIndexOfTypename));
            }
            _item.setCookaddamt(_cursor.getDouble(_cursorIndexOfCookaddamt));
            if (_cursor.isNull(_cursorIndexOfJcmbillid)) {
              _item.setJcmbillid(null);
            } else {
              _item.setJcmbillid(_cursor.getString(_cursorIndexOfJcmbillid));
            }
            _result.add(_item);
          }
          // The returned beans hold copied values and no reference to the cursor, so they stay
          // valid after the cursor is closed below.
          return _result;
        } finally {
          // Closing the cursor and then releasing the pooled query runs even if mapping throws.
          // After release the statement can be handed to another query, so nothing here touches it
          // again.
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  // Blocking single-row lookup. It returns the first visible row of the given spid with that id,
  // or null when no row passes the filters. A product whose status or padshowflag is not 1
  // therefore also comes back as null.
  @Override
  public ProductBean queryById(final int id, final int spid) {
    // The ORDER BY matters only when several rows share the id under these filters; moveToFirst
    // then takes the one with the lowest isort.
    final String _sql = "SELECT * FROM t_bi_product WHERE id = ? and status = 1 and spid = ? and padshowflag = 1 ORDER BY isort ASC, createtime DESC";
    // Two arguments: id at position 1 and spid at 2, both ints bound as longs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, spid);
    // Rejects calls made inside a suspending transaction, as every blocking method here does,
    // before any cursor is opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCombsource = CursorUtil.getColumnIndexOrThrow(_cursor, "combsource");
      final int _cursorIndexOfDatetype = CursorUtil.getColumnIndexOrThrow(_cursor, "datetype");
      final int _cursorIndexOfCycletype = CursorUtil.getColumnIndexOrThrow(_cursor, "cycletype");
      final int _cursorIndexOfSaletime = CursorUtil.getColumnIndexOrThrow(_cursor, "saletime");
      final int _cursorIndexOfRawflag = CursorUtil.getColumnIndexOrThrow(_cursor, "rawflag");
      final int _cursorIndexOfSaleqty = CursorUtil.getColumnIndexOrThrow(_cursor, "saleqty");
      final int _cursorIndexOfDeductvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "deductvalue");
      final int _cursorIndexOfDeducttype = CursorUtil.getColumnIndexOrThrow(_cursor, "deducttype");
      final int _cursorIndexOfSaleweek = CursorUtil.getColumnIndexOrThrow(_cursor, "saleweek");
      final int _cursorIndexOfBegindate = CursorUtil.getColumnIndexOrThrow(_cursor, "begindate");
      final int _cursorIndexOfTimetype = CursorUtil.getColumnIndexOrThrow(_cursor, "timetype");
      final int _cursorIndexOfCombtype = CursorUtil.getColumnIndexOrThrow(_cursor, "combtype");
      final int _cursorIndexOfEnddate = CursorUtil.getColumnIndexOrThrow(_cursor, "enddate");
      final int _cursorIndexOfSalemonth = CursorUtil.getColumnIndexOrThrow(_cursor, "salemonth");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSpid = CursorUtil.getColumnIndexOrThrow(_cursor, "spid");
      final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
      final int _cursorIndexOfProductid = CursorUtil.getColumnIndexOrThrow(_cursor, "productid");
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTypeid = CursorUtil.getColumnIndexOrThrow(_cursor, "typeid");
      final int _cursorIndexOfTypeid1 = CursorUtil.getColumnIndexOrThrow(_cursor, "typeid1");
      final int _cursorIndexOfTypeid2 = CursorUtil.getColumnIndexOrThrow(_cursor, "typeid2");
      final int _cursorIndexOfHelpcode = CursorUtil.getColumnIndexOrThrow(_cursor, "helpcode");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfSellprice = CursorUtil.getColumnIndexOrThrow(_cursor, "sellprice");
      final int _cursorIndexOfMprice1 = CursorUtil.getColumnIndexOrThrow(_cursor, "mprice1");
      final int _cursorIndexOfMprice2 = CursorUtil.getColumnIndexOrThrow(_cursor, "mprice2");
      final int _cursorIndexOfMprice3 = CursorUtil.getColumnIndexOrThrow(_cursor, "mprice3");
      final int _cursorIndexOfInprice = CursorUtil.getColumnIndexOrThrow(_cursor, "inprice");
      final int _cursorIndexOfIsort = CursorUtil.getColumnIndexOrThrow(_cursor, "isort");
      final int _cursorIndexOfDscflag = CursorUtil.getColumnIndexOrThrow(_cursor, "dscflag");
      final int _cursorIndexOfPrintflag = CursorUtil.getColumnIndexOrThrow(_cursor, "printflag");
      final int _cursorIndexOfLabelflag = CursorUtil.getColumnIndexOrThrow(_cursor, "labelflag");
      final int _cursorIndexOfPointflag = CursorUtil.getColumnIndexOrThrow(_cursor, "pointflag");
      final int _cursorIndexOfMinsaleflag = CursorUtil.getColumnIndexOrThrow(_cursor, "minsaleflag");
      final int _cursorIndexOfPresentflag = CursorUtil.getColumnIndexOrThrow(_cursor, "presentflag");
      final int _cursorIndexOfCurflag = CursorUtil.getColumnIndexOrThrow(_cursor, "curflag");
      final int _cursorIndexOfStockflag = CursorUtil.getColumnIndexOrThrow(_cursor, "stockflag");
      final int _cursorIndexOfEatinstoreflag = CursorUtil.getColumnIndexOrThrow(_cursor, "eatinstoreflag");
      final int _cursorIndexOfBagflag = CursorUtil.getColumnIndexOrThrow(_cursor, "bagflag");
      final int _cursorIndexOfRecommendflag = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendflag");
      final int _cursorIndexOfPcshowflag = CursorUtil.getColumnIndexOrThrow(_cursor, "pcshowflag");
      final int _cursorIndexOfScanshowflag = CursorUtil.getColumnIndexOrThrow(_cursor, "scanshowflag");
      final int _cursorIndexOfPadshowflag = CursorUtil.getColumnIndexOrThrow(_cursor, "padshowflag");
      final int _cursorIndexOfMobileshowflag = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileshowflag");
      final int _cursorIndexOfSellclearflag = CursorUtil.getColumnIndexOrThrow(_cursor, "sellclearflag");
      final int _cursorIndexOfSaledateflag = CursorUtil.getColumnIndexOrThrow(_cursor, "saledateflag");
      final int _cursorIndexOfStopflag = CursorUtil.getColumnIndexOrThrow(_cursor, "stopflag");
      final int _cursorIndexOfCookflag = CursorUtil.getColumnIndexOrThrow(_cursor, "cookflag");
      final int _cursorIndexOfSpecflag = CursorUtil.getColumnIndexOrThrow(_cursor, "specflag");
      final int _cursorIndexOfCombflag = CursorUtil.getColumnIndexOrThrow(_cursor, "combflag");
      final int _cursorIndexOfWeighflag = CursorUtil.getColumnIndexOrThrow(_cursor, "weighflag");
      final int _cursorIndexOfHangflag = CursorUtil.getColumnIndexOrThrow(_cursor, "hangflag");
      final int _cursorIndexOfCallflag = CursorUtil.getColumnIndexOrThrow(_cursor, "callflag");
      final int _cursorIndexOfUrgeflag = CursorUtil.getColumnIndexOrThrow(_cursor, "urgeflag");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfImageurl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageurl");
      final int _cursorIndexOfPadimageurl = CursorUtil.getColumnIndexOrThrow(_cursor, "padimageurl");
      final int _cursorIndexOfCreatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "createtime");
      final int _cursorIndexOfUpdatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatetime");
      final int _cursorIndexOfOperid = CursorUtil.getColumnIndexOrThrow(_cursor, "operid");
      final int _cursorIndexOfOpername = CursorUtil.getColumnIndexOrThrow(_cursor, "opername");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfRrprice = CursorUtil.getColumnIndexOrThrow(_cursor, "rrprice");
      final int _cursorIndexOfStockqty = CursorUtil.getColumnIndexOrThrow(_cursor, "stockqty");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfTypename = CursorUtil.getColumnIndexOrThrow(_cursor, "typename");
      final int _cursorIndexOfCookaddamt = CursorUtil.getColumnIndexOrThrow(_cursor, "cookaddamt");
      final int _cursorIndexOfJcmbillid = CursorUtil.getColumnIndexOrThrow(_cursor, "jcmbillid");
      final ProductBean _result;
      // moveToFirst returns false on an empty result, which leads to the null branch. Any rows
      // after the first are never read.
      if (_cursor.moveToFirst()) {
        _result = new ProductBean();
        _result.setCombsource(_cursor.getInt(_cursorIndexOfCombsource));
        _result.setDatetype(_cursor.getInt(_cursorIndexOfDatetype));
        _result.setCycletype(_cursor.getInt(_cursorIndexOfCycletype));
        if (_cursor.isNull(_cursorIndexOfSaletime)) {
          _result.setSaletime(null);
        } else {
          _result.setSaletime(_cursor.getString(_cursorIndexOfSaletime));
        }
        _result.setRawflag(_cursor.getInt(_cursorIndexOfRawflag));
        _result.setSaleqty(_cursor.getDouble(_cursorIndexOfSaleqty));
        _result.setDeductvalue(_cursor.getInt(_cursorIndexOfDeductvalue));
        _result.setDeducttype(_cursor.getInt(_cursorIndexOfDeducttype));
        if (_cursor.isNull(_cursorIndexOfSaleweek)) {
          _result.setSaleweek(null);
        } else {
          _result.setSaleweek(_cursor.getString(_cursorIndexOfSaleweek));
        }
        if (_cursor.isNull(_cursorIndexOfBegindate)) {
          _result.setBegindate(null);
        } else {
          _result.setBegindate(_cursor.getString(_cursorIndexOfBegindate));
        }
        _result.setTimetype(_cursor.getInt(_cursorIndexOfTimetype));
        if (_cursor.isNull(_cursorIndexOfCombtype)) {
          _result.setCombtype(null);
        } else {
          _result.setCombtype(_cursor.getInt(_cursorIndexOfCombtype));
        }
        if (_cursor.isNull(_cursorIndexOfEnddate)) {
          _result.setEnddate(null);
        } else {
          _result.setEnddate(_cursor.getString(_cursorIndexOfEnddate));
        }
        if (_cursor.isNull(_cursorIndexOfSalemonth)) {
          _result.setSalemonth(null);
        } else {
          _result.setSalemonth(_cursor.getString(_cursorIndexOfSalemonth));
        }
        // For any non-null result, the id and spid read here equal the arguments, since both
        // appear in the WHERE clause.
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setSpid(_cursor.getInt(_cursorIndexOfSpid));
        _result.setSid(_cursor.getInt(_cursorIndexOfSid));
        if (_cursor.isNull(_cursorIndexOfProductid)) {
          _result.setProductid(null);
        } else {
          _result.setProductid(_cursor.getString(_cursorIndexOfProductid));
        }
        if (_cursor.isNull(_cursorIndexOfBarcode)) {
          _result.setBarcode(null);
        } else {
          _result.setBarcode(_cursor.getString(_cursorIndexOfBarcode));
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.setName(null);
        } else {
          _result.setName(_cursor.getString(_cursorIndexOfName));
        }
        if (_cursor.isNull(_cursorIndexOfTypeid)) {
          _result.setTypeid(null);
        } else {
          _result.setTypeid(_cursor.getString(_cursorIndexOfTypeid));
        }
        if (_cursor.isNull(_cursorIndexOfTypeid1)) {
          _result.setTypeid1(null);
        } else {
          _result.setTypeid1(_cursor.getString(_cursorIndexOfTypeid1));
        }
        if (_cursor.isNull(_cursorIndexOfTypeid2)) {
          _result.setTypeid2(null);
        } else {
          _result.setTypeid2(_cursor.getString(_cursorIndexOfTypeid2));
        }
        if (_cursor.isNull(_cursorIndexOfHelpcode)) {
          _result.setHelpcode(null);
        } else {
          _result.setHelpcode(_cursor.getString(_cursorIndexOfHelpcode));
        }
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _result.setUnit(null);
        } else {
          _result.setUnit(_cursor.getString(_cursorIndexOfUnit));
        }
        _result.setSellprice(_cursor.getDouble(_cursorIndexOfSellprice));
        _result.setMprice1(_cursor.getDouble(_cursorIndexOfMprice1));
        _result.setMprice2(_cursor.getDouble(_cursorIndexOfMprice2));
        _result.setMprice3(_cursor.getDouble(_cursorIndexOfMprice3));
        _result.setInprice(_cursor.getDouble(_cursorIndexOfInprice));
        _result.setIsort(_cursor.getInt(_cursorIndexOfIsort));
        _result.setDscflag(_cursor.getInt(_cursorIndexOfDscflag));
        _result.setPrintflag(_cursor.getInt(_cursorIndexOfPrintflag));
        _result.setLabelflag(_cursor.getInt(_cursorIndexOfLabelflag));
        _result.setPointflag(_cursor.getInt(_cursorIndexOfPointflag));
        _result.setMinsaleflag(_cursor.getInt(_cursorIndexOfMinsaleflag));
        _result.setPresentflag(_cursor.getInt(_cursorIndexOfPresentflag));
        _result.setCurflag(_cursor.getInt(_cursorIndexOfCurflag));
        _result.setStockflag(_cursor.getInt(_cursorIndexOfStockflag));
        _result.setEatinstoreflag(_cursor.getInt(_cursorIndexOfEatinstoreflag));
        _result.setBagflag(_cursor.getInt(_cursorIndexOfBagflag));
        _result.setRecommendflag(_cursor.getInt(_cursorIndexOfRecommendflag));
        _result.setPcshowflag(_cursor.getInt(_cursorIndexOfPcshowflag));
        _result.setScanshowflag(_cursor.getInt(_cursorIndexOfScanshowflag));
        // padshowflag and status read back as 1 here, because the WHERE clause admits no other
        // value.
        _result.setPadshowflag(_cursor.getInt(_cursorIndexOfPadshowflag));
        _result.setMobileshowflag(_cursor.getInt(_cursorIndexOfMobileshowflag));
        _result.setSellclearflag(_cursor.getInt(_cursorIndexOfSellclearflag));
        _result.setSaledateflag(_cursor.getInt(_cursorIndexOfSaledateflag));
        _result.setStopflag(_cursor.getInt(_cursorIndexOfStopflag));
        _result.setCookflag(_cursor.getInt(_cursorIndexOfCookflag));
        _result.setSpecflag(_cursor.getInt(_cursorIndexOfSpecflag));
        _result.setCombflag(_cursor.getInt(_cursorIndexOfCombflag));
        _result.setWeighflag(_cursor.getInt(_cursorIndexOfWeighflag));
        _result.setHangflag(_cursor.getInt(_cursorIndexOfHangflag));
        _result.setCallflag(_cursor.getInt(_cursorIndexOfCallflag));
        _result.setUrgeflag(_cursor.getInt(_cursorIndexOfUrgeflag));
        _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        if (_cursor.isNull(_cursorIndexOfImageurl)) {
          _result.setImageurl(null);
        } else {
          _result.setImageurl(_cursor.getString(_cursorIndexOfImageurl));
        }
        if (_cursor.isNull(_cursorIndexOfPadimageurl)) {
          _result.setPadimageurl(null);
        } else {
          _result.setPadimageurl(_cursor.getString(_cursorIndexOfPadimageurl));
        }
        if (_cursor.isNull(_cursorIndexOfCreatetime)) {
          _result.setCreatetime(null);
        } else {
          _result.setCreatetime(_cursor.getString(_cursorIndexOfCreatetime));
        }
        if (_cursor.isNull(_cursorIndexOfUpdatetime)) {
          _result.setUpdatetime(null);
        } else {
          _result.setUpdatetime(_cursor.getString(_cursorIndexOfUpdatetime));
        }
        if (_cursor.isNull(_cursorIndexOfOperid)) {
          _result.setOperid(null);
        } else {
          _result.setOperid(_cursor.getString(_cursorIndexOfOperid));
        }
        if (_cursor.isNull(_cursorIndexOfOpername)) {
          _result.setOpername(null);
        } else {
          _result.setOpername(_cursor.getString(_cursorIndexOfOpername));
        }
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _result.setCode(null);
        } else {
          _result.setCode(_cursor.getString(_cursorIndexOfCode));
        }
        _result.setRrprice(_cursor.getDouble(_cursorIndexOfRrprice));
        _result.setStockqty(_cursor.getDouble(_cursorIndexOfStockqty));
        _result.setDiscount(_cursor.getDouble(_cursorIndexOfDiscount));
        if (_cursor.isNull(_cursorIndexOfTypename)) {
          _result.setTypename(null);
        } else {
          _result.setTypename(_cursor.getString(_cursorIndexOfTypename));
        }
        _result.setCookaddamt(_cursor.getDouble(_cursorIndexOfCookaddamt));
        if (_cursor.isNull(_cursorIndexOfJcmbillid)) {
          _result.setJcmbillid(null);
        } else {
          _result.setJcmbillid(_cursor.getString(_cursorIndexOfJcmbillid));
        }
      } else {
        // No matching row, so callers must handle null rather than an empty bean.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one visible product by its text productid within a spid. A null productid is bound as
  // SQL NULL, and productid = NULL is never true in SQL, so a null argument always returns null.
  @Override
  public ProductBean queryByProductId(final int spid, final String productid) {
    // Same filters and ordering as queryById, with productid in place of id. If several rows share
    // a productid, the lowest isort wins, then the larger createtime.
    final String _sql = "SELECT * FROM t_bi_product WHERE productid = ?  and status = 1 and spid = ? and padshowflag = 1 ORDER BY isort ASC, createtime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null argument takes bindNull, because bindString rejects null. The comparison then matches
    // nothing, as described above.
    if (productid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productid);
    }
    _argIndex = 2;
    // spid fills the second placeholder, after the productid at position 1.
    _statement.bindLong(_argIndex, spid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCombsource = CursorUtil.getColumnIndexOrThrow(_cursor, "combsource");
      final int _cursorIndexOfDatetype = CursorUtil.getColumnIndexOrThrow(_cursor, "datetype");
      final int _cursorIndexOfCycletype = CursorUtil.getColumnIndexOrThrow(_cursor, "cycletype");
      final int _cursorIndexOfSaletime = CursorUtil.getColumnIndexOrThrow(_cursor, "saletime");
      final int _cursorIndexOfRawflag = CursorUtil.getColumnIndexOrThrow(_cursor, "rawflag");
      final int _cursorIndexOfSaleqty = CursorUtil.getColumnIndexOrThrow(_cursor, "saleqty");
      final int _cursorIndexOfDeductvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "deductvalue");
      final int _cursorIndexOfDeducttype = CursorUtil.getColumnIndexOrThrow(_cursor, "deducttype");
      final int _cursorIndexOfSaleweek = CursorUtil.getColumnIndexOrThrow(_cursor, "saleweek");
      final int _cursorIndexOfBegindate = CursorUtil.getColumnIndexOrThrow(_cursor, "begindate");
      final int _cursorIndexOfTimetype = CursorUtil.getColumnIndexOrThrow(_cursor, "timetype");
      final int _cursorIndexOfCombtype = CursorUtil.getColumnIndexOrThrow(_cursor, "combtype");
      final int _cursorIndexOfEnddate = CursorUtil.getColumnIndexOrThrow(_cursor, "enddate");
      final int _cursorIndexOfSalemonth = CursorUtil.getColumnIndexOrThrow(_cursor, "salemonth");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSpid = CursorUtil.getColumnIndexOrThrow(_cursor, "spid");
      final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
      final int _cursorIndexOfProductid = CursorUtil.getColumnIndexOrThrow(_cursor, "productid");
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTypeid = CursorUtil.getColumnIndexOrThrow(_cursor, "typeid");
      final int _cursorIndexOfTypeid1 = CursorUtil.getColumnIndexOrThrow(_cursor, "typeid1");
      final int _cursorIndexOfTypeid2 = CursorUtil.getColumnIndexOrThrow(_cursor, "typeid2");
      final int _cursorIndexOfHelpcode = CursorUtil.getColumnIndexOrThrow(_cursor, "helpcode");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfSellprice = CursorUtil.getColumnIndexOrThrow(_cursor, "sellprice");
      final int _cursorIndexOfMprice1 = CursorUtil.getColumnIndexOrThrow(_cursor, "mprice1");
      final int _cursorIndexOfMprice2 = CursorUtil.getColumnIndexOrThrow(_cursor, "mprice2");
      final int _cursorIndexOfMprice3 = CursorUtil.getColumnIndexOrThrow(_cursor, "mprice3");
      final int _cursorIndexOfInprice = CursorUtil.getColumnIndexOrThrow(_cursor, "inprice");
      final int _cursorIndexOfIsort = CursorUtil.getColumnIndexOrThrow(_cursor, "isort");
      final int _cursorIndexOfDscflag = CursorUtil.getColumnIndexOrThrow(_cursor, "dscflag");
      final int _cursorIndexOfPrintflag = CursorUtil.getColumnIndexOrThrow(_cursor, "printflag");
      final int _cursorIndexOfLabelflag = CursorUtil.getColumnIndexOrThrow(_cursor, "labelflag");
      final int _cursorIndexOfPointflag = CursorUtil.getColumnIndexOrThrow(_cursor, "pointflag");
      final int _cursorIndexOfMinsaleflag = CursorUtil.getColumnIndexOrThrow(_cursor, "minsaleflag");
      final int _cursorIndexOfPresentflag = CursorUtil.getColumnIndexOrThrow(_cursor, "presentflag");
      final int _cursorIndexOfCurflag = CursorUtil.getColumnIndexOrThrow(_cursor, "curflag");
      final int _cursorIndexOfStockflag = CursorUtil.getColumnIndexOrThrow(_cursor, "stockflag");
      final int _cursorIndexOfEatinstoreflag = CursorUtil.getColumnIndexOrThrow(_cursor, "eatinstoreflag");
      final int _cursorIndexOfBagflag = CursorUtil.getColumnIndexOrThrow(_cursor, "bagflag");
      final int _cursorIndexOfRecommendflag = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendflag");
      final int _cursorIndexOfPcshowflag = CursorUtil.getColumnIndexOrThrow(_cursor, "pcshowflag");
      final int _cursorIndexOfScanshowflag = CursorUtil.getColumnIndexOrThrow(_cursor, "scanshowflag");
      final int _cursorIndexOfPadshowflag = CursorUtil.getColumnIndexOrThrow(_cursor, "padshowflag");
      final int _cursorIndexOfMobileshowflag = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileshowflag");
      final int _cursorIndexOfSellclearflag = CursorUtil.getColumnIndexOrThrow(_cursor, "sellclearflag");
      final int _cursorIndexOfSaledateflag = CursorUtil.getColumnIndexOrThrow(_cursor, "saledateflag");
      final int _cursorIndexOfStopflag = CursorUtil.getColumnIndexOrThrow(_cursor, "stopflag");
      final int _cursorIndexOfCookflag = CursorUtil.getColumnIndexOrThrow(_cursor, "cookflag");
      final int _cursorIndexOfSpecflag = CursorUtil.getColumnIndexOrThrow(_cursor, "specflag");
      final int _cursorIndexOfCombflag = CursorUtil.getColumnIndexOrThrow(_cursor, "combflag");
      final int _cursorIndexOfWeighflag = CursorUtil.getColumnIndexOrThrow(_cursor, "weighflag");
      final int _cursorIndexOfHangflag = CursorUtil.getColumnIndexOrThrow(_cursor, "hangflag");
      final int _cursorIndexOfCallflag = CursorUtil.getColumnIndexOrThrow(_cursor, "callflag");
      final int _cursorIndexOfUrgeflag = CursorUtil.getColumnIndexOrThrow(_cursor, "urgeflag");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfImageurl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageurl");
      final int _cursorIndexOfPadimageurl = CursorUtil.getColumnIndexOrThrow(_cursor, "padimageurl");
      final int _cursorIndexOfCreatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "createtime");
      final int _cursorIndexOfUpdatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatetime");
      final int _cursorIndexOfOperid = CursorUtil.getColumnIndexOrThrow(_cursor, "operid");
      final int _cursorIndexOfOpername = CursorUtil.getColumnIndexOrThrow(_cursor, "opername");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfRrprice = CursorUtil.getColumnIndexOrThrow(_cursor, "rrprice");
      final int _cursorIndexOfStockqty = CursorUtil.getColumnIndexOrThrow(_cursor, "stockqty");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfTypename = CursorUtil.getColumnIndexOrThrow(_cursor, "typename");
      final int _cursorIndexOfCookaddamt = CursorUtil.getColumnIndexOrThrow(_cursor, "cookaddamt");
      final int _cursorIndexOfJcmbillid = CursorUtil.getColumnIndexOrThrow(_cursor, "jcmbillid");
      final ProductBean _result;
      if (_cursor.moveToFirst()) {
        _result = new ProductBean();
        _result.setCombsource(_cursor.getInt(_cursorIndexOfCombsource));
        _result.setDatetype(_cursor.getInt(_cursorIndexOfDatetype));
        _result.setCycletype(_cursor.getInt(_cursorIndexOfCycletype));
        if (_cursor.isNull(_cursorIndexOfSaletime)) {
          _result.setSaletime(null);
        } else {
          _result.setSaletime(_cursor.getString(_cursorIndexOfSaletime));
        }
        _result.setRawflag(_cursor.getInt(_cursorIndexOfRawflag));
        _result.setSaleqty(_cursor.getDouble(_cursorIndexOfSaleqty));
        _result.setDeductvalue(_cursor.getInt(_cursorIndexOfDeductvalue));
        _result.setDeducttype(_cursor.getInt(_cursorIndexOfDeducttype));
        if (_cursor.isNull(_cursorIndexOfSaleweek)) {
          _result.setSaleweek(null);
        } else {
          _result.setSaleweek(_cursor.getString(_cursorIndexOfSaleweek));
        }
        if (_cursor.isNull(_cursorIndexOfBegindate)) {
          _result.setBegindate(null);
        } else {
          _result.setBegindate(_cursor.getString(_cursorIndexOfBegindate));
        }
        _result.setTimetype(_cursor.getInt(_cursorIndexOfTimetype));
        if (_cursor.isNull(_cursorIndexOfCombtype)) {
          _result.setCombtype(null);
        } else {
          _result.setCombtype(_cursor.getInt(_cursorIndexOfCombtype));
        }
        if (_cursor.isNull(_cursorIndexOfEnddate)) {
          _result.setEnddate(null);
        } else {
          _result.setEnddate(_cursor.getString(_cursorIndexOfEnddate));
        }
        if (_cursor.isNull(_cursorIndexOfSalemonth)) {
          _result.setSalemonth(null);
        } else {
          _result.setSalemonth(_cursor.getString(_cursorIndexOfSalemonth));
        }
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setSpid(_cursor.getInt(_cursorIndexOfSpid));
        _result.setSid(_cursor.getInt(_cursorIndexOfSid));
        if (_cursor.isNull(_cursorIndexOfProductid)) {
          _result.setProductid(null);
        } else {
          // For any non-null result, the productid read here equals the argument.
          _result.setProductid(_cursor.getString(_cursorIndexOfProductid));
        }
        if (_cursor.isNull(_cursorIndexOfBarcode)) {
          _result.setBarcode(null);
        } else {
          _result.setBarcode(_cursor.getString(_cursorIndexOfBarcode));
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.setName(null);
        } else {
          _result.setName(_cursor.getString(_cursorIndexOfName));
        }
        if (_cursor.isNull(_cursorIndexOfTypeid)) {
          _result.setTypeid(null);
        } else {
          _result.setTypeid(_cursor.getString(_cursorIndexOfTypeid));
        }
        if (_cursor.isNull(_cursorIndexOfTypeid1)) {
          _result.setTypeid1(null);
        } else {
          _result.setTypeid1(_cursor.getString(_cursorIndexOfTypeid1));
        }
        if (_cursor.isNull(_cursorIndexOfTypeid2)) {
          _result.setTypeid2(null);
        } else {
          _result.setTypeid2(_cursor.getString(_cursorIndexOfTypeid2));
        }
        if (_cursor.isNull(_cursorIndexOfHelpcode)) {
          _result.setHelpcode(null);
        } else {
          _result.setHelpcode(_cursor.getString(_cursorIndexOfHelpcode));
        }
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _result.setUnit(null);
        } else {
          _result.setUnit(_cursor.getString(_cursorIndexOfUnit));
        }
        _result.setSellprice(_cursor.getDouble(_cursorIndexOfSellprice));
        _result.setMprice1(_cursor.getDouble(_cursorIndexOfMprice1));
        _result.setMprice2(_cursor.getDouble(_cursorIndexOfMprice2));
        _result.setMprice3(_cursor.getDouble(_cursorIndexOfMprice3));
        _result.setInprice(_cursor.getDouble(_cursorIndexOfInprice));
        _result.setIsort(_cursor.getInt(_cursorIndexOfIsort));
        _result.setDscflag(_cursor.getInt(_cursorIndexOfDscflag));
        _result.setPrintflag(_cursor.getInt(_cursorIndexOfPrintflag));
        _result.setLabelflag(_cursor.getInt(_cursorIndexOfLabelflag));
        _result.setPointflag(_cursor.getInt(_cursorIndexOfPointflag));
        _result.setMinsaleflag(_cursor.getInt(_cursorIndexOfMinsaleflag));
        _result.setPresentflag(_cursor.getInt(_cursorIndexOfPresentflag));
        _result.setCurflag(_cursor.getInt(_cursorIndexOfCurflag));
        _result.setStockflag(_cursor.getInt(_cursorIndexOfStockflag));
        _result.setEatinstoreflag(_cursor.getInt(_cursorIndexOfEatinstoreflag));
        _result.setBagflag(_cursor.getInt(_cursorIndexOfBagflag));
        _result.setRecommendflag(_cursor.getInt(_cursorIndexOfRecommendflag));
        _result.setPcshowflag(_cursor.getInt(_cursorIndexOfPcshowflag));
        _result.setScanshowflag(_cursor.getInt(_cursorIndexOfScanshowflag));
        _result.setPadshowflag(_cursor.getInt(_cursorIndexOfPadshowflag));
        _result.setMobileshowflag(_cursor.getInt(_cursorIndexOfMobileshowflag));
        _result.setSellclearflag(_cursor.getInt(_cursorIndexOfSellclearflag));
        _result.setSaledateflag(_cursor.getInt(_cursorIndexOfSaledateflag));
        _result.setStopflag(_cursor.getInt(_cursorIndexOfStopflag));
        _result.setCookflag(_cursor.getInt(_cursorIndexOfCookflag));
        _result.setSpecflag(_cursor.getInt(_cursorIndexOfSpecflag));
        _result.setCombflag(_cursor.getInt(_cursorIndexOfCombflag));
        _result.setWeighflag(_cursor.getInt(_cursorIndexOfWeighflag));
        _result.setHangflag(_cursor.getInt(_cursorIndexOfHangflag));
        _result.setCallflag(_cursor.getInt(_cursorIndexOfCallflag));
        _result.setUrgeflag(_cursor.getInt(_cursorIndexOfUrgeflag));
        _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        if (_cursor.isNull(_cursorIndexOfImageurl)) {
          _result.setImageurl(null);
        } else {
          _result.setImageurl(_cursor.getString(_cursorIndexOfImageurl));
        }
        if (_cursor.isNull(_cursorIndexOfPadimageurl)) {
          _result.setPadimageurl(null);
        } else {
          _result.setPadimageurl(_cursor.getString(_cursorIndexOfPadimageurl));
        }
        if (_cursor.isNull(_cursorIndexOfCreatetime)) {
          _result.setCreatetime(null);
        } else {
          _result.setCreatetime(_cursor.getString(_cursorIndexOfCreatetime));
        }
        if (_cursor.isNull(_cursorIndexOfUpdatetime)) {
          _result.setUpdatetime(null);
        } else {
          _result.setUpdatetime(_cursor.getString(_cursorIndexOfUpdatetime));
        }
        if (_cursor.isNull(_cursorIndexOfOperid)) {
          _result.setOperid(null);
        } else {
          _result.setOperid(_cursor.getString(_cursorIndexOfOperid));
        }
        if (_cursor.isNull(_cursorIndexOfOpername)) {
          _result.setOpername(null);
        } else {
          _result.setOpername(_cursor.getString(_cursorIndexOfOpername));
        }
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _result.setCode(null);
        } else {
          _result.setCode(_cursor.getString(_cursorIndexOfCode));
        }
        _result.setRrprice(_cursor.getDouble(_cursorIndexOfRrprice));
        _result.setStockqty(_cursor.getDouble(_cursorIndexOfStockqty));
        _result.setDiscount(_cursor.getDouble(_cursorIndexOfDiscount));
        if (_cursor.isNull(_cursorIndexOfTypename)) {
          _result.setTypename(null);
        } else {
          _result.setTypename(_cursor.getString(_cursorIndexOfTypename));
        }
        _result.setCookaddamt(_cursor.getDouble(_cursorIndexOfCookaddamt));
        if (_cursor.isNull(_cursorIndexOfJcmbillid)) {
          _result.setJcmbillid(null);
        } else {
          _result.setJcmbillid(_cursor.getString(_cursorIndexOfJcmbillid));
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Same cleanup as the other reads: the cursor closes first, then the pooled statement
      // returns to its pool.
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking read of the recommended products of one spid on a given day. date is compared with
  // begindate and enddate in t_bi_product_date, week selects one character of saleweek, and m is
  // matched against salemonth. Every qualifying row with recommendflag = 1 is returned, without
  // paging.
  @Override
  public List<ProductBean> queryrecommend(final int spid, final String date, final int week,
      final String m) {
    // Four SELECTs over t_bi_product are joined by UNION. Each repeats the same spid, flag and
    // date conditions and differs only in the extra test inside the t_bi_product_date subquery:
    // no cycle (a cycletype other than 1 to 3), cycletype = 1, cycletype = 2 with a week position,
    // or cycletype = 3 with a month list. In each branch the date test is one parenthesised OR, so
    // the spid and flag filters hold for dated products too.
    // UNION, not UNION ALL, drops rows that come out identical from several branches, so a product
    // matched by more than one branch is returned once. The trailing ORDER BY sorts the whole
    // union, not only the last SELECT.
    final String _sql = "SELECT * FROM t_bi_product  WHERE recommendflag = 1 and padshowflag = 1 and spid = ? and stopflag = 0 and status = 1 and (saledateflag <= 1 OR (saledateflag = 2 AND   productid IN (SELECT productid FROM  t_bi_product_date  WHERE ? >= begindate  AND ? <= enddate and IFNULL(cycletype, 0) NOT IN (1, 2, 3))))  union SELECT * FROM t_bi_product  WHERE recommendflag = 1 and padshowflag = 1 and spid = ? and stopflag = 0 and status = 1 and (saledateflag <= 1 OR (saledateflag = 2 AND   productid IN (SELECT productid FROM  t_bi_product_date  WHERE  ? >= begindate  AND ? <= enddate and cycletype = 1)))  union SELECT * FROM t_bi_product  WHERE recommendflag = 1 and padshowflag = 1 and spid = ? and stopflag = 0 and status = 1 and (saledateflag <= 1 OR (saledateflag = 2 AND   productid IN (SELECT productid FROM  t_bi_product_date  WHERE  ? >= begindate  AND ? <= enddate and cycletype = 2 and (SUBSTR(saleweek,?, 1) = '1'))))  union SELECT * FROM t_bi_product  WHERE recommendflag = 1 and padshowflag = 1 and spid = ? and stopflag = 0 and status = 1 and (saledateflag <= 1 OR (saledateflag = 2 AND   productid IN (SELECT productid FROM  t_bi_product_date  WHERE  ? >= begindate  AND ? <= enddate and cycletype = 3 and   ',' || salemonth || ',' LIKE '%,' || ? || ',%'))) ORDER BY isort ASC, createtime DESC ";
    // 14 parameters: each of the four branches takes spid and the date twice, which makes 12, plus
    // week in the third branch and m in the fourth. In text order: spid 1, date 2 and 3; spid 4,
    // date 5 and 6; spid 7, date 8 and 9, week 10; spid 11, date 12 and 13, m 14.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 14);
    int _argIndex = 1;
    // First branch, spid at 1. Its subquery uses IFNULL(cycletype, 0), so date rows with a NULL
    // cycletype count as 0 and match here. Without IFNULL, NULL NOT IN (1, 2, 3) would evaluate to
    // NULL and those rows would match no branch.
    _statement.bindLong(_argIndex, spid);
    _argIndex = 2;
    // date fills both ends of each range test: a row qualifies when begindate <= date <= enddate,
    // inclusive at both ends. The format of date must therefore order the same way as the stored
    // begindate and enddate. A null date makes every comparison NULL, so no dated product passes
    // and only rows with saledateflag 1 or less remain.
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    _argIndex = 3;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    // Second branch: spid at 4 and date at 5 and 6. Its subquery adds only cycletype = 1, so these
    // products need nothing beyond the date range.
    _argIndex = 4;
    _statement.bindLong(_argIndex, spid);
    _argIndex = 5;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    _argIndex = 6;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    _argIndex = 7;
    // Third branch: spid at 7 and date at 8 and 9, followed by the week position at 10.
    _statement.bindLong(_argIndex, spid);
    _argIndex = 8;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    _argIndex = 9;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    _argIndex = 10;
    // week is a 1-based character position in saleweek. With week = 3 and saleweek 0010000, SUBSTR
    // returns the third character, 1, so the product matches; week = 1 would read 0 and fail. A
    // week beyond saleweek's length yields an empty string, which never equals '1'.
    _statement.bindLong(_argIndex, week);
    _argIndex = 11;
    // Fourth branch, spid at 11. Its two dates follow at 12 and 13, and m closes the list at 14.
    _statement.bindLong(_argIndex, spid);
    _argIndex = 12;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    _argIndex = 13;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    _argIndex = 14;
    // m is tested against salemonth wrapped in commas. For salemonth 1,5,12 and m = 5, the text
    // ,1,5,12, matches %,5,%. For m = 1 against 10,11, the text ,10,11, contains no ,1, item, so
    // it fails. A null m makes the pattern NULL, so the fourth branch admits no dated product.
    if (m == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, m);
    }
    __db.assertNotSuspendingTransaction();
    // All four branches select * from the same table, so every row in this cursor carries the full
    // t_bi_product column set, which is what lets UNION line them up.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The union's column names come from its first SELECT, which reads this same table, so these
      // name lookups resolve exactly as in the single-table queries.
      final int _cursorIndexOfCombsource = CursorUtil.getColumnIndexOrThrow(_cursor, "combsource");
      final int _cursorIndexOfDatetype = CursorUtil.getColumnIndexOrThrow(_cursor, "datetype");
      final int _cursorIndexOfCycletype = CursorUtil.getColumnIndexOrThrow(_cursor, "cycletype");
      final int _cursorIndexOfSaletime = CursorUtil.getColumnIndexOrThrow(_cursor, "saletime");
      final int _cursorIndexOfRawflag = CursorUtil.getColumnIndexOrThrow(_cursor, "rawflag");
      final int _cursorIndexOfSaleqty = CursorUtil.getColumnIndexOrThrow(_cursor, "saleqty");
      final int _cursorIndexOfDeductvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "deductvalue");
      final int _cursorIndexOfDeducttype = CursorUtil.getColumnIndexOrThrow(_cursor, "deducttype");
      final int _cursorIndexOfSaleweek = CursorUtil.getColumnIndexOrThrow(_cursor, "saleweek");
      final int _cursorIndexOfBegindate = CursorUtil.getColumnIndexOrThrow(_cursor, "begindate");
      final int _cursorIndexOfTimetype = CursorUtil.getColumnIndexOrThrow(_cursor, "timetype");
      final int _cursorIndexOfCombtype = CursorUtil.getColumnIndexOrThrow(_cursor, "combtype");
      final int _cursorIndexOfEnddate = CursorUtil.getColumnIndexOrThrow(_cursor, "enddate");
      final int _cursorIndexOfSalemonth = CursorUtil.getColumnIndexOrThrow(_cursor, "salemonth");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSpid = CursorUtil.getColumnIndexOrThrow(_cursor, "spid");
      final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
      final int _cursorIndexOfProductid = CursorUtil.getColumnIndexOrThrow(_cursor, "productid");
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTypeid = CursorUtil.getColumnIndexOrThrow(_cursor, "typeid");
      final int _cursorIndexOfTypeid1 = CursorUtil.getColumnIndexOrThrow(_cursor, "typeid1");
      final int _cursorIndexOfTypeid2 = CursorUtil.getColumnIndexOrThrow(_cursor, "typeid2");
      final int _cursorIndexOfHelpcode = CursorUtil.getColumnIndexOrThrow(_cursor, "helpcode");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfSellprice = CursorUtil.getColumnIndexOrThrow(_cursor, "sellprice");
      final int _cursorIndexOfMprice1 = CursorUtil.getColumnIndexOrThrow(_cursor, "mprice1");
      final int _cursorIndexOfMprice2 = CursorUtil.getColumnIndexOrThrow(_cursor, "mprice2");
      final int _cursorIndexOfMprice3 = CursorUtil.getColumnIndexOrThrow(_cursor, "mprice3");
      final int _cursorIndexOfInprice = CursorUtil.getColumnIndexOrThrow(_cursor, "inprice");
      final int _cursorIndexOfIsort = CursorUtil.getColumnIndexOrThrow(_cursor, "isort");
      final int _cursorIndexOfDscflag = CursorUtil.getColumnIndexOrThrow(_cursor, "dscflag");
      final int _cursorIndexOfPrintflag = CursorUtil.getColumnIndexOrThrow(_cursor, "printflag");
      final int _cursorIndexOfLabelflag = CursorUtil.getColumnIndexOrThrow(_cursor, "labelflag");
      final int _cursorIndexOfPointflag = CursorUtil.getColumnIndexOrThrow(_cursor, "pointflag");
      final int _cursorIndexOfMinsaleflag = CursorUtil.getColumnIndexOrThrow(_cursor, "minsaleflag");
      final int _cursorIndexOfPresentflag = CursorUtil.getColumnIndexOrThrow(_cursor, "presentflag");
      final int _cursorIndexOfCurflag = CursorUtil.getColumnIndexOrThrow(_cursor, "curflag");
      final int _cursorIndexOfStockflag = CursorUtil.getColumnIndexOrThrow(_cursor, "stockflag");
      final int _cursorIndexOfEatinstoreflag = CursorUtil.getColumnIndexOrThrow(_cursor, "eatinstoreflag");
      final int _cursorIndexOfBagflag = CursorUtil.getColumnIndexOrThrow(_cursor, "bagflag");
      final int _cursorIndexOfRecommendflag = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendflag");
      final int _cursorIndexOfPcshowflag = CursorUtil.getColumnIndexOrThrow(_cursor, "pcshowflag");
      final int _cursorIndexOfScanshowflag = CursorUtil.getColumnIndexOrThrow(_cursor, "scanshowflag");
      final int _cursorIndexOfPadshowflag = CursorUtil.getColumnIndexOrThrow(_cursor, "padshowflag");
      final int _cursorIndexOfMobileshowflag = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileshowflag");
      final int _cursorIndexOfSellclearflag = CursorUtil.getColumnIndexOrThrow(_cursor, "sellclearflag");
      final int _cursorIndexOfSaledateflag = CursorUtil.getColumnIndexOrThrow(_cursor, "saledateflag");
      final int _cursorIndexOfStopflag = CursorUtil.getColumnIndexOrThrow(_cursor, "stopflag");
      final int _cursorIndexOfCookflag = CursorUtil.getColumnIndexOrThrow(_cursor, "cookflag");
      final int _cursorIndexOfSpecflag = CursorUtil.getColumnIndexOrThrow(_cursor, "specflag");
      final int _cursorIndexOfCombflag = CursorUtil.getColumnIndexOrThrow(_cursor, "combflag");
      final int _cursorIndexOfWeighflag = CursorUtil.getColumnIndexOrThrow(_cursor, "weighflag");
      final int _cursorIndexOfHangflag = CursorUtil.getColumnIndexOrThrow(_cursor, "hangflag");
      final int _cursorIndexOfCallflag = CursorUtil.getColumnIndexOrThrow(_cursor, "callflag");
      final int _cursorIndexOfUrgeflag = CursorUtil.getColumnIndexOrThrow(_cursor, "urgeflag");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfImageurl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageurl");
      final int _cursorIndexOfPadimageurl = CursorUtil.getColumnIndexOrThrow(_cursor, "padimageurl");
      final int _cursorIndexOfCreatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "createtime");
      final int _cursorIndexOfUpdatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatetime");
      final int _cursorIndexOfOperid = CursorUtil.getColumnIndexOrThrow(_cursor, "operid");
      final int _cursorIndexOfOpername = CursorUtil.getColumnIndexOrThrow(_cursor, "opername");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfRrprice = CursorUtil.getColumnIndexOrThrow(_cursor, "rrprice");
      final int _cursorIndexOfStockqty = CursorUtil.getColumnIndexOrThrow(_cursor, "stockqty");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfTypename = CursorUtil.getColumnIndexOrThrow(_cursor, "typename");
      final int _cursorIndexOfCookaddamt = CursorUtil.getColumnIndexOrThrow(_cursor, "cookaddamt");
      final int _cursorIndexOfJcmbillid = CursorUtil.getColumnIndexOrThrow(_cursor, "jcmbillid");
      // Empty when no product is recommended for this spid and day.
      final List<ProductBean> _result = new ArrayList<ProductBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ProductBean _item;
        _item = new ProductBean();
        _item.setCombsource(_cursor.getInt(_cursorIndexOfCombsource));
        _item.setDatetype(_cursor.getInt(_cursorIndexOfDatetype));
        _item.setCycletype(_cursor.getInt(_cursorIndexOfCycletype));
        if (_cursor.isNull(_cursorIndexOfSaletime)) {
          _item.setSaletime(null);
        } else {
          _item.setSaletime(_cursor.getString(_cursorIndexOfSaletime));
        }
        _item.setRawflag(_cursor.getInt(_cursorIndexOfRawflag));
        _item.setSaleqty(_cursor.getDouble(_cursorIndexOfSaleqty));
        _item.setDeductvalue(_cursor.getInt(_cursorIndexOfDeductvalue));
        _item.setDeducttype(_cursor.getInt(_cursorIndexOfDeducttype));
        if (_cursor.isNull(_cursorIndexOfSaleweek)) {
          _item.setSaleweek(null);
        } else {
          _item.setSaleweek(_cursor.getString(_cursorIndexOfSaleweek));
        }
        if (_cursor.isNull(_cursorIndexOfBegindate)) {
          _item.setBegindate(null);
        } else {
          _item.setBegindate(_cursor.getString(_cursorIndexOfBegindate));
        }
        _item.setTimetype(_cursor.getInt(_cursorIndexOfTimetype));
        if (_cursor.isNull(_cursorIndexOfCombtype)) {
          _item.setCombtype(null);
        } else {
          _item.setCombtype(_cursor.getInt(_cursorIndexOfCombtype));
        }
        if (_cursor.isNull(_cursorIndexOfEnddate)) {
          _item.setEnddate(null);
        } else {
          _item.setEnddate(_cursor.getString(_cursorIndexOfEnddate));
        }
        if (_cursor.isNull(_cursorIndexOfSalemonth)) {
          _item.setSalemonth(null);
        } else {
          _item.setSalemonth(_cursor.getString(_cursorIndexOfSalemonth));
        }
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setSpid(_cursor.getInt(_cursorIndexOfSpid));
        _item.setSid(_cursor.getInt(_cursorIndexOfSid));
        if (_cursor.isNull(_cursorIndexOfProductid)) {
          _item.setProductid(null);
        } else {
          _item.setProductid(_cursor.getString(_cursorIndexOfProductid));
        }
        if (_cursor.isNull(_cursorIndexOfBarcode)) {
          _item.setBarcode(null);
        } else {
          _item.setBarcode(_cursor.getString(_cursorIndexOfBarcode));
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.setName(null);
        } else {
          _item.setName(_cursor.getString(_cursorIndexOfName));
        }
        if (_cursor.isNull(_cursorIndexOfTypeid)) {
          _item.setTypeid(null);
        } else {
          _item.setTypeid(_cursor.getString(_cursorIndexOfTypeid));
        }
        if (_cursor.isNull(_cursorIndexOfTypeid1)) {
          _item.setTypeid1(null);
        } else {
          _item.setTypeid1(_cursor.getString(_cursorIndexOfTypeid1));
        }
        if (_cursor.isNull(_cursorIndexOfTypeid2)) {
          _item.setTypeid2(null);
        } else {
          _item.setTypeid2(_cursor.getString(_cursorIndexOfTypeid2));
        }
        if (_cursor.isNull(_cursorIndexOfHelpcode)) {
          _item.setHelpcode(null);
        } else {
          _item.setHelpcode(_cursor.getString(_cursorIndexOfHelpcode));
        }
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _item.setUnit(null);
        } else {
          _item.setUnit(_cursor.getString(_cursorIndexOfUnit));
        }
        _item.setSellprice(_cursor.getDouble(_cursorIndexOfSellprice));
        _item.setMprice1(_cursor.getDouble(_cursorIndexOfMprice1));
        _item.setMprice2(_cursor.getDouble(_cursorIndexOfMprice2));
        _item.setMprice3(_cursor.getDouble(_cursorIndexOfMprice3));
        _item.setInprice(_cursor.getDouble(_cursorIndexOfInprice));
        _item.setIsort(_cursor.getInt(_cursorIndexOfIsort));
        _item.setDscflag(_cursor.getInt(_cursorIndexOfDscflag));
        _item.setPrintflag(_cursor.getInt(_cursorIndexOfPrintflag));
        _item.setLabelflag(_cursor.getInt(_cursorIndexOfLabelflag));
        _item.setPointflag(_cursor.getInt(_cursorIndexOfPointflag));
        _item.setMinsaleflag(_cursor.getInt(_cursorIndexOfMinsaleflag));
        _item.setPresentflag(_cursor.getInt(_cursorIndexOfPresentflag));
        _item.setCurflag(_cursor.getInt(_cursorIndexOfCurflag));
        _item.setStockflag(_cursor.getInt(_cursorIndexOfStockflag));
        _item.setEatinstoreflag(_cursor.getInt(_cursorIndexOfEatinstoreflag));
        _item.setBagflag(_cursor.getInt(_cursorIndexOfBagflag));
        // The WHERE clause fixes these values for every row returned: recommendflag 1, padshowflag
        // 1, stopflag 0 and status 1.
        _item.setRecommendflag(_cursor.getInt(_cursorIndexOfRecommendflag));
        _item.setPcshowflag(_cursor.getInt(_cursorIndexOfPcshowflag));
        _item.setScanshowflag(_cursor.getInt(_cursorIndexOfScanshowflag));
        _item.setPadshowflag(_cursor.getInt(_cursorIndexOfPadshowflag));
        _item.setMobileshowflag(_cursor.getInt(_cursorIndexOfMobileshowflag));
        _item.setSellclearflag(_cursor.getInt(_cursorIndexOfSellclearflag));
        // saledateflag here is either 1 or less, or exactly 2, because the date clause lets no
        // other value through.
        _item.setSaledateflag(_cursor.getInt(_cursorIndexOfSaledateflag));
        _item.setStopflag(_cursor.getInt(_cursorIndexOfStopflag));
        _item.setCookflag(_cursor.getInt(_cursorIndexOfCookflag));
        _item.setSpecflag(_cursor.getInt(_cursorIndexOfSpecflag));
        _item.setCombflag(_cursor.getInt(_cursorIndexOfCombflag));
        _item.setWeighflag(_cursor.getInt(_cursorIndexOfWeighflag));
        _item.setHangflag(_cursor.getInt(_cursorIndexOfHangflag));
        _item.setCallflag(_cursor.getInt(_cursorIndexOfCallflag));
        _item.setUrgeflag(_cursor.getInt(_cursorIndexOfUrgeflag));
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        if (_cursor.isNull(_cursorIndexOfImageurl)) {
          _item.setImageurl(null);
        } else {
          _item.setImageurl(_cursor.getString(_cursorIndexOfImageurl));
        }
        if (_cursor.isNull(_cursorIndexOfPadimageurl)) {
          _item.setPadimageurl(null);
        } else {
          _item.setPadimageurl(_cursor.getString(_cursorIndexOfPadimageurl));
        }
        if (_cursor.isNull(_cursorIndexOfCreatetime)) {
          _item.setCreatetime(null);
        } else {
          _item.setCreatetime(_cursor.getString(_cursorIndexOfCreatetime));
        }
        if (_cursor.isNull(_cursorIndexOfUpdatetime)) {
          _item.setUpdatetime(null);
        } else {
          _item.setUpdatetime(_cursor.getString(_cursorIndexOfUpdatetime));
        }
        if (_cursor.isNull(_cursorIndexOfOperid)) {
          _item.setOperid(null);
        } else {
          _item.setOperid(_cursor.getString(_cursorIndexOfOperid));
        }
        if (_cursor.isNull(_cursorIndexOfOpername)) {
          _item.setOpername(null);
        } else {
          _item.setOpername(_cursor.getString(_cursorIndexOfOpername));
        }
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _item.setCode(null);
        } else {
          _item.setCode(_cursor.getString(_cursorIndexOfCode));
        }
        _item.setRrprice(_cursor.getDouble(_cursorIndexOfRrprice));
        _item.setStockqty(_cursor.getDouble(_cursorIndexOfStockqty));
        _item.setDiscount(_cursor.getDouble(_cursorIndexOfDiscount));
        if (_cursor.isNull(_cursorIndexOfTypename)) {
          _item.setTypename(null);
        } else {
          _item.setTypename(_cursor.getString(_cursorIndexOfTypename));
        }
        _item.setCookaddamt(_cursor.getDouble(_cursorIndexOfCookaddamt));
        if (_cursor.isNull(_cursorIndexOfJcmbillid)) {
          _item.setJcmbillid(null);
        } else {
          _item.setJcmbillid(_cursor.getString(_cursorIndexOfJcmbillid));
        }
        _result.add(_item);
      }
      // The list keeps the order set by the union's ORDER BY.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Pages through the products of one category prefix for a spid and day. id is matched against
  // typeid as a prefix. date, week and m follow the same four-branch date rules as queryrecommend,
  // and l and o become LIMIT and OFFSET. Unlike queryrecommend, no recommendflag test applies.
  @Override
  public List<ProductBean> queryPageProduct(final int spid, final String id, final String date,
      final int week, final String m, final int l, final int o) {
    // typeid LIKE ? || '%' is a prefix match: id 01 matches typeid 01 and 0103 but not 101, and
    // any % or _ inside id also acts as a wildcard. A null id makes the pattern NULL, so the page
    // is empty. LIMIT and OFFSET apply after sorting the merged union: l = 20 with o = 40 returns
    // sorted rows 41 to 60, and a negative l means no limit in SQLite.
    final String _sql = "SELECT * FROM t_bi_product  WHERE  typeid LIKE ? || '%'  and padshowflag = 1 and spid = ? and stopflag = 0 and status = 1 and (saledateflag <= 1 OR (saledateflag = 2 AND   productid IN (SELECT productid FROM  t_bi_product_date  WHERE ? >= begindate  AND ? <= enddate and IFNULL(cycletype, 0) NOT IN (1, 2, 3)))) union SELECT * FROM t_bi_product  WHERE typeid LIKE ? || '%'  and  padshowflag = 1 and spid = ? and stopflag = 0 and status = 1 and (saledateflag <= 1 OR (saledateflag = 2 AND   productid IN (SELECT productid FROM  t_bi_product_date  WHERE  ? >= begindate  AND ? <= enddate and cycletype = 1)))  union SELECT * FROM t_bi_product  WHERE typeid LIKE ? || '%'  and  padshowflag = 1 and spid = ? and stopflag = 0 and status = 1 and (saledateflag <= 1 OR (saledateflag = 2 AND   productid IN (SELECT productid FROM  t_bi_product_date  WHERE  ? >= begindate  AND ? <= enddate and cycletype = 2 and (SUBSTR(saleweek,?, 1) = '1'))))  union SELECT * FROM t_bi_product  WHERE typeid LIKE ? || '%'  and  padshowflag = 1 and spid = ? and stopflag = 0 and status = 1 and (saledateflag <= 1 OR (saledateflag = 2 AND   productid IN (SELECT productid FROM  t_bi_product_date  WHERE  ? >= begindate  AND ? <= enddate and cycletype = 3 and   ',' || salemonth || ',' LIKE '%,' || ? || ',%'))) ORDER BY isort ASC, createtime DESC  limit ? offset ? ";
    // 20 parameters: four per branch (id, spid, date, date) make 16, plus week, m, l and o. In
    // text order: id at 1, 5, 9 and 14; spid at 2, 6, 10 and 15; week at 13; m at 18; l at 19; o
    // at 20.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 20);
    int _argIndex = 1;
    // The same id is bound into all four branches, so each branch filters on the same category
    // prefix.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, spid);
    _argIndex = 3;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    _argIndex = 4;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    _argIndex = 5;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex = 6;
    _statement.bindLong(_argIndex, spid);
    _argIndex = 7;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    _argIndex = 8;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    _argIndex = 9;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex = 10;
    _statement.bindLong(_argIndex, spid);
    _argIndex = 11;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    _argIndex = 12;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    _argIndex = 13;
    // week sits at 13 inside the third branch, directly after that branch's two dates at 11 and
    // 12.
    _statement.bindLong(_argIndex, week);
    _argIndex = 14;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex = 15;
    _statement.bindLong(_argIndex, spid);
    _argIndex = 16;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    _argIndex = 17;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    _argIndex = 18;
    // m, at 18, is the only parameter of the fourth branch's month test; queryrecommend traces how
    // it matches salemonth.
    if (m == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, m);
    }
    _argIndex = 19;
    // l and o bind last, at 19 and 20, filling the trailing LIMIT and OFFSET placeholders. With
    // pages counted from 0, page n of size s needs l = s and o = n × s: page 2 of size 20 uses o =
    // 40.
    _statement.bindLong(_argIndex, l);
    _argIndex = 20;
    _statement.bindLong(_argIndex, o);
    __db.assertNotSuspendingTransaction();
    // Runs the whole paged union as one statement; the cursor holds at most l rows.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCombsource = CursorUtil.getColumnIndexOrThrow(_cursor, "combsource");
      final int _cursorIndexOfDatetype = CursorUtil.getColumnIndexOrThrow(_cursor, "datetype");
      final int _cursorIndexOfCycletype = CursorUtil.getColumnIndexOrThrow(_cursor, "cycletype");
      final int _cursorIndexOfSaletime = CursorUtil.getColumnIndexOrThrow(_cursor, "saletime");
      final int _cursorIndexOfRawflag = CursorUtil.getColumnIndexOrThrow(_cursor, "rawflag");
      final int _cursorIndexOfSaleqty = CursorUtil.getColumnIndexOrThrow(_cursor, "saleqty");
      final int _cursorIndexOfDeductvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "deductvalue");
      final int _cursorIndexOfDeducttype = CursorUtil.getColumnIndexOrThrow(_cursor, "deducttype");
      final int _cursorIndexOfSaleweek = CursorUtil.getColumnIndexOrThrow(_cursor, "saleweek");
      final int _cursorIndexOfBegindate = CursorUtil.getColumnIndexOrThrow(_cursor, "begindate");
      final int _cursorIndexOfTimetype = CursorUtil.getColumnIndexOrThrow(_cursor, "timetype");
      final int _cursorIndexOfCombtype = CursorUtil.getColumnIndexOrThrow(_cursor, "combtype");
      final int _cursorIndexOfEnddate = CursorUtil.getColumnIndexOrThrow(_cursor, "enddate");
      final int _cursorIndexOfSalemonth = CursorUtil.getColumnIndexOrThrow(_cursor, "salemonth");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSpid = CursorUtil.getColumnIndexOrThrow(_cursor, "spid");
      final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
      final int _cursorIndexOfProductid = CursorUtil.getColumnIndexOrThrow(_cursor, "productid");
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTypeid = CursorUtil.getColumnIndexOrThrow(_cursor, "typeid");
      final int _cursorIndexOfTypeid1 = CursorUtil.getColumnIndexOrThrow(_cursor, "typeid1");
      final int _cursorIndexOfTypeid2 = CursorUtil.getColumnIndexOrThrow(_cursor, "typeid2");
      final int _cursorIndexOfHelpcode = CursorUtil.getColumnIndexOrThrow(_cursor, "helpcode");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfSellprice = CursorUtil.getColumnIndexOrThrow(_cursor, "sellprice");
      final int _cursorIndexOfMprice1 = CursorUtil.getColumnIndexOrThrow(_cursor, "mprice1");
      final int _cursorIndexOfMprice2 = CursorUtil.getColumnIndexOrThrow(_cursor, "mprice2");
      final int _cursorIndexOfMprice3 = CursorUtil.getColumnIndexOrThrow(_cursor, "mprice3");
      final int _cursorIndexOfInprice = CursorUtil.getColumnIndexOrThrow(_cursor, "inprice");
      final int _cursorIndexOfIsort = CursorUtil.getColumnIndexOrThrow(_cursor, "isort");
      final int _cursorIndexOfDscflag = CursorUtil.getColumnIndexOrThrow(_cursor, "dscflag");
      final int _cursorIndexOfPrintflag = CursorUtil.getColumnIndexOrThrow(_cursor, "printflag");
      final int _cursorIndexOfLabelflag = CursorUtil.getColumnIndexOrThrow(_cursor, "labelflag");
      final int _cursorIndexOfPointflag = CursorUtil.getColumnIndexOrThrow(_cursor, "pointflag");
      final int _cursorIndexOfMinsaleflag = CursorUtil.getColumnIndexOrThrow(_cursor, "minsaleflag");
      final int _cursorIndexOfPresentflag = CursorUtil.getColumnIndexOrThrow(_cursor, "presentflag");
      final int _cursorIndexOfCurflag = CursorUtil.getColumnIndexOrThrow(_cursor, "curflag");
      final int _cursorIndexOfStockflag = CursorUtil.getColumnIndexOrThrow(_cursor, "stockflag");
      final int _cursorIndexOfEatinstoreflag = CursorUtil.getColumnIndexOrThrow(_cursor, "eatinstoreflag");
      final int _cursorIndexOfBagflag = CursorUtil.getColumnIndexOrThrow(_cursor, "bagflag");
      final int _cursorIndexOfRecommendflag = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendflag");
      final int _cursorIndexOfPcshowflag = CursorUtil.getColumnIndexOrThrow(_cursor, "pcshowflag");
      final int _cursorIndexOfScanshowflag = CursorUtil.getColumnIndexOrThrow(_cursor, "scanshowflag");
      final int _cursorIndexOfPadshowflag = CursorUtil.getColumnIndexOrThrow(_cursor, "padshowflag");
      final int _cursorIndexOfMobileshowflag = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileshowflag");
      final int _cursorIndexOfSellclearflag = CursorUtil.getColumnIndexOrThrow(_cursor, "sellclearflag");
      final int _cursorIndexOfSaledateflag = CursorUtil.getColumnIndexOrThrow(_cursor, "saledateflag");
      final int _cursorIndexOfStopflag = CursorUtil.getColumnIndexOrThrow(_cursor, "stopflag");
      final int _cursorIndexOfCookflag = CursorUtil.getColumnIndexOrThrow(_cursor, "cookflag");
      final int _cursorIndexOfSpecflag = CursorUtil.getColumnIndexOrThrow(_cursor, "specflag");
      final int _cursorIndexOfCombflag = CursorUtil.getColumnIndexOrThrow(_cursor, "combflag");
      final int _cursorIndexOfWeighflag = CursorUtil.getColumnIndexOrThrow(_cursor, "weighflag");
      final int _cursorIndexOfHangflag = CursorUtil.getColumnIndexOrThrow(_cursor, "hangflag");
      final int _cursorIndexOfCallflag = CursorUtil.getColumnIndexOrThrow(_cursor, "callflag");
      final int _cursorIndexOfUrgeflag = CursorUtil.getColumnIndexOrThrow(_cursor, "urgeflag");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfImageurl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageurl");
      final int _cursorIndexOfPadimageurl = CursorUtil.getColumnIndexOrThrow(_cursor, "padimageurl");
      final int _cursorIndexOfCreatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "createtime");
      final int _cursorIndexOfUpdatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatetime");
      final int _cursorIndexOfOperid = CursorUtil.getColumnIndexOrThrow(_cursor, "operid");
      final int _cursorIndexOfOpername = CursorUtil.getColumnIndexOrThrow(_cursor, "opername");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfRrprice = CursorUtil.getColumnIndexOrThrow(_cursor, "rrprice");
      final int _cursorIndexOfStockqty = CursorUtil.getColumnIndexOrThrow(_cursor, "stockqty");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfTypename = CursorUtil.getColumnIndexOrThrow(_cursor, "typename");
      final int _cursorIndexOfCookaddamt = CursorUtil.getColumnIndexOrThrow(_cursor, "cookaddamt");
      final int _cursorIndexOfJcmbillid = CursorUtil.getColumnIndexOrThrow(_cursor, "jcmbillid");
      // A page past the end, such as an o larger than the number of matching rows, yields an empty
      // list.
      final List<ProductBean> _result = new ArrayList<ProductBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ProductBean _item;
        _item = new ProductBean();
        _item.setCombsource(_cursor.getInt(_cursorIndexOfCombsource));
        _item.setDatetype(_cursor.getInt(_cursorIndexOfDatetype));
        _item.setCycletype(_cursor.getInt(_cursorIndexOfCycletype));
        if (_cursor.isNull(_cursorIndexOfSaletime)) {
          _item.setSaletime(null);
        } else {
          _item.setSaletime(_cursor.getString(_cursorIndexOfSaletime));
        }
        _item.setRawflag(_cursor.getInt(_cursorIndexOfRawflag));
        _item.setSaleqty(_cursor.getDouble(_cursorIndexOfSaleqty));
        _item.setDeductvalue(_cursor.getInt(_cursorIndexOfDeductvalue));
        _item.setDeducttype(_cursor.getInt(_cursorIndexOfDeducttype));
        if (_cursor.isNull(_cursorIndexOfSaleweek)) {
          _item.setSaleweek(null);
        } else {
          _item.setSaleweek(_cursor.getString(_cursorIndexOfSaleweek));
        }
        if (_cursor.isNull(_cursorIndexOfBegindate)) {
          _item.setBegindate(null);
        } else {
          _item.setBegindate(_cursor.getString(_cursorIndexOfBegindate));
        }
        _item.setTimetype(_cursor.getInt(_cursorIndexOfTimetype));
        if (_cursor.isNull(_cursorIndexOfCombtype)) {
          _item.setCombtype(null);
        } else {
          _item.setCombtype(_cursor.getInt(_cursorIndexOfCombtype));
        }
        if (_cursor.isNull(_cursorIndexOfEnddate)) {
          _item.setEnddate(null);
        } else {
          _item.setEnddate(_cursor.getString(_cursorIndexOfEnddate));
        }
        if (_cursor.isNull(_cursorIndexOfSalemonth)) {
          _item.setSalemonth(null);
        } else {
          _item.setSalemonth(_cursor.getString(_cursorIndexOfSalemonth));
        }
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setSpid(_cursor.getInt(_cursorIndexOfSpid));
        _item.setSid(_cursor.getInt(_cursorIndexOfSid));
        if (_cursor.isNull(_cursorIndexOfProductid)) {
          _item.setProductid(null);
        } else {
          _item.setProductid(_cursor.getString(_cursorIndexOfProductid));
        }
        if (_cursor.isNull(_cursorIndexOfBarcode)) {
          _item.setBarcode(null);
        } else {
          _item.setBarcode(_cursor.getString(_cursorIndexOfBarcode));
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.setName(null);
        } else {
          _item.setName(_cursor.getString(_cursorIndexOfName));
        }
        if (_cursor.isNull(_cursorIndexOfTypeid)) {
          _item.setTypeid(null);
        } else {
          // Every typeid returned starts with the id argument, because of the prefix LIKE.
          // SQLite's LIKE ignores ASCII case by default, so letters in that prefix may differ in
          // case.
          _item.setTypeid(_cursor.getString(_cursorIndexOfTypeid));
        }
        if (_cursor.isNull(_cursorIndexOfTypeid1)) {
          _item.setTypeid1(null);
        } else {
          _item.setTypeid1(_cursor.getString(_cursorIndexOfTypeid1));
        }
        if (_cursor.isNull(_cursorIndexOfTypeid2)) {
          _item.setTypeid2(null);
        } else {
          _item.setTypeid2(_cursor.getString(_cursorIndexOfTypeid2));
        }
        if (_cursor.isNull(_cursorIndexOfHelpcode)) {
          _item.setHelpcode(null);
        } else {
          _item.setHelpcode(_cursor.getString(_cursorIndexOfHelpcode));
        }
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _item.setUnit(null);
        } else {
          _item.setUnit(_cursor.getString(_cursorIndexOfUnit));
        }
        _item.setSellprice(_cursor.getDouble(_cursorIndexOfSellprice));
        _item.setMprice1(_cursor.getDouble(_cursorIndexOfMprice1));
        _item.setMprice2(_cursor.getDouble(_cursorIndexOfMprice2));
        _item.setMprice3(_cursor.getDouble(_cursorIndexOfMprice3));
        _item.setInprice(_cursor.getDouble(_cursorIndexOfInprice));
        _item.setIsort(_cursor.getInt(_cursorIndexOfIsort));
        _item.setDscflag(_cursor.getInt(_cursorIndexOfDscflag));
        _item.setPrintflag(_cursor.getInt(_cursorIndexOfPrintflag));
        _item.setLabelflag(_cursor.getInt(_cursorIndexOfLabelflag));
        _item.setPointflag(_cursor.getInt(_cursorIndexOfPointflag));
        _item.setMinsaleflag(_cursor.getInt(_cursorIndexOfMinsaleflag));
        _item.setPresentflag(_cursor.getInt(_cursorIndexOfPresentflag));
        _item.setCurflag(_cursor.getInt(_cursorIndexOfCurflag));
        _item.setStockflag(_cursor.getInt(_cursorIndexOfStockflag));
        _item.setEatinstoreflag(_cursor.getInt(_cursorIndexOfEatinstoreflag));
        _item.setBagflag(_cursor.getInt(_cursorIndexOfBagflag));
        _item.setRecommendflag(_cursor.getInt(_cursorIndexOfRecommendflag));
        _item.setPcshowflag(_cursor.getInt(_cursorIndexOfPcshowflag));
        _item.setScanshowflag(_cursor.getInt(_cursorIndexOfScanshowflag));
        _item.setPadshowflag(_cursor.getInt(_cursorIndexOfPadshowflag));
        _item.setMobileshowflag(_cursor.getInt(_cursorIndexOfMobileshowflag));
        _item.setSellclearflag(_cursor.getInt(_cursorIndexOfSellclearflag));
        _item.setSaledateflag(_cursor.getInt(_cursorIndexOfSaledateflag));
        _item.setStopflag(_cursor.getInt(_cursorIndexOfStopflag));
        _item.setCookflag(_cursor.getInt(_cursorIndexOfCookflag));
        _item.setSpecflag(_cursor.getInt(_cursorIndexOfSpecflag));
        _item.setCombflag(_cursor.getInt(_cursorIndexOfCombflag));
        _item.setWeighflag(_cursor.getInt(_cursorIndexOfWeighflag));
        _item.setHangflag(_cursor.getInt(_cursorIndexOfHangflag));
        _item.setCallflag(_cursor.getInt(_cursorIndexOfCallflag));
        _item.setUrgeflag(_cursor.getInt(_cursorIndexOfUrgeflag));
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        if (_cursor.isNull(_cursorIndexOfImageurl)) {
          _item.setImageurl(null);
        } else {
          _item.setImageurl(_cursor.getString(_cursorIndexOfImageurl));
        }
        if (_cursor.isNull(_cursorIndexOfPadimageurl)) {
          _item.setPadimageurl(null);
        } else {
          _item.setPadimageurl(_cursor.getString(_cursorIndexOfPadimageurl));
        }
        if (_cursor.isNull(_cursorIndexOfCreatetime)) {
          _item.setCreatetime(null);
        } else {
          _item.setCreatetime(_cursor.getString(_cursorIndexOfCreatetime));
        }
        if (_cursor.isNull(_cursorIndexOfUpdatetime)) {
          _item.setUpdatetime(null);
        } else {
          _item.setUpdatetime(_cursor.getString(_cursorIndexOfUpdatetime));
        }
        if (_cursor.isNull(_cursorIndexOfOperid)) {
          _item.setOperid(null);
        } else {
          _item.setOperid(_cursor.getString(_cursorIndexOfOperid));
        }
        if (_cursor.isNull(_cursorIndexOfOpername)) {
          _item.setOpername(null);
        } else {
          _item.setOpername(_cursor.getString(_cursorIndexOfOpername));
        }
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _item.setCode(null);
        } else {
          _item.setCode(_cursor.getString(_cursorIndexOfCode));
        }
        _item.setRrprice(_cursor.getDouble(_cursorIndexOfRrprice));
        _item.setStockqty(_cursor.getDouble(_cursorIndexOfStockqty));
        _item.setDiscount(_cursor.getDouble(_cursorIndexOfDiscount));
        if (_cursor.isNull(_cursorIndexOfTypename)) {
          _item.setTypename(null);
        } else {
          _item.setTypename(_cursor.getString(_cursorIndexOfTypename));
        }
        _item.setCookaddamt(_cursor.getDouble(_cursorIndexOfCookaddamt));
        if (_cursor.isNull(_cursorIndexOfJcmbillid)) {
          _item.setJcmbillid(null);
        } else {
          _item.setJcmbillid(_cursor.getString(_cursorIndexOfJcmbillid));
        }
        _result.add(_item);
      }
      // At most l beans, in the same order as the sorted union.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every visible product of a spid whose typeid starts with the given text. It has no
  // date rule, no paging and no ORDER BY. Products with saledateflag 2 come back whatever their
  // date ranges, and rows arrive in whatever order SQLite produces.
  @Override
  public List<ProductBean> queryByTypeId(final int spid, final String typeid) {
    // A null typeid makes NULL || '%' evaluate to NULL, so no row matches and the list is empty.
    final String _sql = "SELECT * FROM t_bi_product WHERE typeid LIKE ? || '%' and status = 1 and spid = ? and padshowflag = 1 and stopflag = 0 and status = 1 ";
    // Two arguments: the typeid prefix at position 1 and spid at 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (typeid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, typeid);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, spid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCombsource = CursorUtil.getColumnIndexOrThrow(_cursor, "combsource");
      final int _cursorIndexOfDatetype = CursorUtil.getColumnIndexOrThrow(_cursor, "datetype");
      final int _cursorIndexOfCycletype = CursorUtil.getColumnIndexOrThrow(_cursor, "cycletype");
      final int _cursorIndexOfSaletime = CursorUtil.getColumnIndexOrThrow(_cursor, "saletime");
      final int _cursorIndexOfRawflag = CursorUtil.getColumnIndexOrThrow(_cursor, "rawflag");
      final int _cursorIndexOfSaleqty = CursorUtil.getColumnIndexOrThrow(_cursor, "saleqty");
      final int _cursorIndexOfDeductvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "deductvalue");
      final int _cursorIndexOfDeducttype = CursorUtil.getColumnIndexOrThrow(_cursor, "deducttype");
      final int _cursorIndexOfSaleweek = CursorUtil.getColumnIndexOrThrow(_cursor, "saleweek");
      final int _cursorIndexOfBegindate = CursorUtil.getColumnIndexOrThrow(_cursor, "begindate");
      final int _cursorIndexOfTimetype = CursorUtil.getColumnIndexOrThrow(_cursor, "timetype");
      final int _cursorIndexOfCombtype = CursorUtil.getColumnIndexOrThrow(_cursor, "combtype");
      final int _cursorIndexOfEnddate = CursorUtil.getColumnIndexOrThrow(_cursor, "enddate");
      final int _cursorIndexOfSalemonth = CursorUtil.getColumnIndexOrThrow(_cursor, "salemonth");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSpid = CursorUtil.getColumnIndexOrThrow(_cursor, "spid");
      final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
      final int _cursorIndexOfProductid = CursorUtil.getColumnIndexOrThrow(_cursor, "productid");
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTypeid = CursorUtil.getColumnIndexOrThrow(_cursor, "typeid");
      final int _cursorIndexOfTypeid1 = CursorUtil.getColumnIndexOrThrow(_cursor, "typeid1");
      final int _cursorIndexOfTypeid2 = CursorUtil.getColumnIndexOrThrow(_cursor, "typeid2");
      final int _cursorIndexOfHelpcode = CursorUtil.getColumnIndexOrThrow(_cursor, "helpcode");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfSellprice = CursorUtil.getColumnIndexOrThrow(_cursor, "sellprice");
      final int _cursorIndexOfMprice1 = CursorUtil.getColumnIndexOrThrow(_cursor, "mprice1");
      final int _cursorIndexOfMprice2 = CursorUtil.getColumnIndexOrThrow(_cursor, "mprice2");
      final int _cursorIndexOfMprice3 = CursorUtil.getColumnIndexOrThrow(_cursor, "mprice3");
      final int _cursorIndexOfInprice = CursorUtil.getColumnIndexOrThrow(_cursor, "inprice");
      final int _cursorIndexOfIsort = CursorUtil.getColumnIndexOrThrow(_cursor, "isort");
      final int _cursorIndexOfDscflag = CursorUtil.getColumnIndexOrThrow(_cursor, "dscflag");
      final int _cursorIndexOfPrintflag = CursorUtil.getColumnIndexOrThrow(_cursor, "printflag");
      final int _cursorIndexOfLabelflag = CursorUtil.getColumnIndexOrThrow(_cursor, "labelflag");
      final int _cursorIndexOfPointflag = CursorUtil.getColumnIndexOrThrow(_cursor, "pointflag");
      final int _cursorIndexOfMinsaleflag = CursorUtil.getColumnIndexOrThrow(_cursor, "minsaleflag");
      final int _cursorIndexOfPresentflag = CursorUtil.getColumnIndexOrThrow(_cursor, "presentflag");
      final int _cursorIndexOfCurflag = CursorUtil.getColumnIndexOrThrow(_cursor, "curflag");
      final int _cursorIndexOfStockflag = CursorUtil.getColumnIndexOrThrow(_cursor, "stockflag");
      final int _cursorIndexOfEatinstoreflag = CursorUtil.getColumnIndexOrThrow(_cursor, "eatinstoreflag");
      final int _cursorIndexOfBagflag = CursorUtil.getColumnIndexOrThrow(_cursor, "bagflag");
      final int _cursorIndexOfRecommendflag = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendflag");
      final int _cursorIndexOfPcshowflag = CursorUtil.getColumnIndexOrThrow(_cursor, "pcshowflag");
      final int _cursorIndexOfScanshowflag = CursorUtil.getColumnIndexOrThrow(_cursor, "scanshowflag");
      final int _cursorIndexOfPadshowflag = CursorUtil.getColumnIndexOrThrow(_cursor, "padshowflag");
      final int _cursorIndexOfMobileshowflag = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileshowflag");
      final int _cursorIndexOfSellclearflag = CursorUtil.getColumnIndexOrThrow(_cursor, "sellclearflag");
      final int _cursorIndexOfSaledateflag = CursorUtil.getColumnIndexOrThrow(_cursor, "saledateflag");
      final int _cursorIndexOfStopflag = CursorUtil.getColumnIndexOrThrow(_cursor, "stopflag");
      final int _cursorIndexOfCookflag = CursorUtil.getColumnIndexOrThrow(_cursor, "cookflag");
      final int _cursorIndexOfSpecflag = CursorUtil.getColumnIndexOrThrow(_cursor, "specflag");
      final int _cursorIndexOfCombflag = CursorUtil.getColumnIndexOrThrow(_cursor, "combflag");
      final int _cursorIndexOfWeighflag = CursorUtil.getColumnIndexOrThrow(_cursor, "weighflag");
      final int _cursorIndexOfHangflag = CursorUtil.getColumnIndexOrThrow(_cursor, "hangflag");
      final int _cursorIndexOfCallflag = CursorUtil.getColumnIndexOrThrow(_cursor, "callflag");
      final int _cursorIndexOfUrgeflag = CursorUtil.getColumnIndexOrThrow(_cursor, "urgeflag");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfImageurl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageurl");
      final int _cursorIndexOfPadimageurl = CursorUtil.getColumnIndexOrThrow(_cursor, "padimageurl");
      final int _cursorIndexOfCreatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "createtime");
      final int _cursorIndexOfUpdatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatetime");
      final int _cursorIndexOfOperid = CursorUtil.getColumnIndexOrThrow(_cursor, "operid");
      final int _cursorIndexOfOpername = CursorUtil.getColumnIndexOrThrow(_cursor, "opername");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfRrprice = CursorUtil.getColumnIndexOrThrow(_cursor, "rrprice");
      final int _cursorIndexOfStockqty = CursorUtil.getColumnIndexOrThrow(_cursor, "stockqty");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfTypename = CursorUtil.getColumnIndexOrThrow(_cursor, "typename");
      final int _cursorIndexOfCookaddamt = CursorUtil.getColumnIndexOrThrow(_cursor, "cookaddamt");
      final int _cursorIndexOfJcmbillid = CursorUtil.getColumnIndexOrThrow(_cursor, "jcmbillid");
      // With no LIMIT, the list holds every matching row at once.
      final List<ProductBean> _result = new ArrayList<ProductBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ProductBean _item;
        _item = new ProductBean();
        _item.setCombsource(_cursor.getInt(_cursorIndexOfCombsource));
        _item.setDatetype(_cursor.getInt(_cursorIndexOfDatetype));
        _item.setCycletype(_cursor.getInt(_cursorIndexOfCycletype));
        if (_cursor.isNull(_cursorIndexOfSaletime)) {
          _item.setSaletime(null);
        } else {
          _item.setSaletime(_cursor.getString(_cursorIndexOfSaletime));
        }
        _item.setRawflag(_cursor.getInt(_cursorIndexOfRawflag));
        _item.setSaleqty(_cursor.getDouble(_cursorIndexOfSaleqty));
        _item.setDeductvalue(_cursor.getInt(_cursorIndexOfDeductvalue));
        _item.setDeducttype(_cursor.getInt(_cursorIndexOfDeducttype));
        if (_cursor.isNull(_cursorIndexOfSaleweek)) {
          _item.setSaleweek(null);
        } else {
          _item.setSaleweek(_cursor.getString(_cursorIndexOfSaleweek));
        }
        if (_cursor.isNull(_cursorIndexOfBegindate)) {
          _item.setBegindate(null);
        } else {
          _item.setBegindate(_cursor.getString(_cursorIndexOfBegindate));
        }
        _item.setTimetype(_cursor.getInt(_cursorIndexOfTimetype));
        if (_cursor.isNull(_cursorIndexOfCombtype)) {
          _item.setCombtype(null);
        } else {
          _item.setCombtype(_cursor.getInt(_cursorIndexOfCombtype));
        }
        if (_cursor.isNull(_cursorIndexOfEnddate)) {
          _item.setEnddate(null);
        } else {
          _item.setEnddate(_cursor.getString(_cursorIndexOfEnddate));
        }
        if (_cursor.isNull(_cursorIndexOfSalemonth)) {
          _item.setSalemonth(null);
        } else {
          _item.setSalemonth(_cursor.getString(_cursorIndexOfSalemonth));
        }
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setSpid(_cursor.getInt(_cursorIndexOfSpid));
        _item.setSid(_cursor.getInt(_cursorIndexOfSid));
        if (_cursor.isNull(_cursorIndexOfProductid)) {
          _item.setProductid(null);
        } else {
          _item.setProductid(_cursor.getString(_cursorIndexOfProductid));
        }
        if (_cursor.isNull(_cursorIndexOfBarcode)) {
          _item.setBarcode(null);
        } else {
          _item.setBarcode(_cursor.getString(_cursorIndexOfBarcode));
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.setName(null);
        } else {
          _item.setName(_cursor.getString(_cursorIndexOfName));
        }
        if (_cursor.isNull(_cursorIndexOfTypeid)) {
          _item.setTypeid(null);
        } else {
          // Each typeid read here begins with the argument given.
          _item.setTypeid(_cursor.getString(_cursorIndexOfTypeid));
        }
        if (_cursor.isNull(_cursorIndexOfTypeid1)) {
          _item.setTypeid1(null);
        } else {
          _item.setTypeid1(_cursor.getString(_cursorIndexOfTypeid1));
        }
        if (_cursor.isNull(_cursorIndexOfTypeid2)) {
          _item.setTypeid2(null);
        } else {
          _item.setTypeid2(_cursor.getString(_cursorIndexOfTypeid2));
        }
        if (_cursor.isNull(_cursorIndexOfHelpcode)) {
          _item.setHelpcode(null);
        } else {
          _item.setHelpcode(_cursor.getString(_cursorIndexOfHelpcode));
        }
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _item.setUnit(null);
        } else {
          _item.setUnit(_cursor.getString(_cursorIndexOfUnit));
        }
        _item.setSellprice(_cursor.getDouble(_cursorIndexOfSellprice));
        _item.setMprice1(_cursor.getDouble(_cursorIndexOfMprice1));
        _item.setMprice2(_cursor.getDouble(_cursorIndexOfMprice2));
        _item.setMprice3(_cursor.getDouble(_cursorIndexOfMprice3));
        _item.setInprice(_cursor.getDouble(_cursorIndexOfInprice));
        _item.setIsort(_cursor.getInt(_cursorIndexOfIsort));
        _item.setDscflag(_cursor.getInt(_cursorIndexOfDscflag));
        _item.setPrintflag(_cursor.getInt(_cursorIndexOfPrintflag));
        _item.setLabelflag(_cursor.getInt(_cursorIndexOfLabelflag));
        _item.setPointflag(_cursor.getInt(_cursorIndexOfPointflag));
        _item.setMinsaleflag(_cursor.getInt(_cursorIndexOfMinsaleflag));
        _item.setPresentflag(_cursor.getInt(_cursorIndexOfPresentflag));
        _item.setCurflag(_cursor.getInt(_cursorIndexOfCurflag));
        _item.setStockflag(_cursor.getInt(_cursorIndexOfStockflag));
        _item.setEatinstoreflag(_cursor.getInt(_cursorIndexOfEatinstoreflag));
        _item.setBagflag(_cursor.getInt(_cursorIndexOfBagflag));
        _item.setRecommendflag(_cursor.getInt(_cursorIndexOfRecommendflag));
        _item.setPcshowflag(_cursor.getInt(_cursorIndexOfPcshowflag));
        _item.setScanshowflag(_cursor.getInt(_cursorIndexOfScanshowflag));
        _item.setPadshowflag(_cursor.getInt(_cursorIndexOfPadshowflag));
        _item.setMobileshowflag(_cursor.getInt(_cursorIndexOfMobileshowflag));
        _item.setSellclearflag(_cursor.getInt(_cursorIndexOfSellclearflag));
        _item.setSaledateflag(_cursor.getInt(_cursorIndexOfSaledateflag));
        // stopflag is 0 and status is 1 for every row here, because the WHERE clause requires
        // both.
        _item.setStopflag(_cursor.getInt(_cursorIndexOfStopflag));
        _item.setCookflag(_cursor.getInt(_cursorIndexOfCookflag));
        _item.setSpecflag(_cursor.getInt(_cursorIndexOfSpecflag));
        _item.setCombflag(_cursor.getInt(_cursorIndexOfCombflag));
        _item.setWeighflag(_cursor.getInt(_cursorIndexOfWeighflag));
        _item.setHangflag(_cursor.getInt(_cursorIndexOfHangflag));
        _item.setCallflag(_cursor.getInt(_cursorIndexOfCallflag));
        _item.setUrgeflag(_cursor.getInt(_cursorIndexOfUrgeflag));
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        if (_cursor.isNull(_cursorIndexOfImageurl)) {
          _item.setImageurl(null);
        } else {
          _item.setImageurl(_cursor.getString(_cursorIndexOfImageurl));
        }
        if (_cursor.isNull(_cursorIndexOfPadimageurl)) {
          _item.setPadimageurl(null);
        } else {
          _item.setPadimageurl(_cursor.getString(_cursorIndexOfPadimageurl));
        }
        if (_cursor.isNull(_cursorIndexOfCreatetime)) {
          _item.setCreatetime(null);
        } else {
          _item.setCreatetime(_cursor.getString(_cursorIndexOfCreatetime));
        }
        if (_cursor.isNull(_cursorIndexOfUpdatetime)) {
          _item.setUpdatetime(null);
        } else {
          _item.setUpdatetime(_cursor.getString(_cursorIndexOfUpdatetime));
        }
        if (_cursor.isNull(_cursorIndexOfOperid)) {
          _item.setOperid(null);
        } else {
          _item.setOperid(_cursor.getString(_cursorIndexOfOperid));
        }
        if (_cursor.isNull(_cursorIndexOfOpername)) {
          _item.setOpername(null);
        } else {
          _item.setOpername(_cursor.getString(_cursorIndexOfOpername));
        }
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _item.setCode(null);
        } else {
          _item.setCode(_cursor.getString(_cursorIndexOfCode));
        }
        _item.setRrprice(_cursor.getDouble(_cursorIndexOfRrprice));
        _item.setStockqty(_cursor.getDouble(_cursorIndexOfStockqty));
        _item.setDiscount(_cursor.getDouble(_cursorIndexOfDiscount));
        if (_cursor.isNull(_cursorIndexOfTypename)) {
          _item.setTypename(null);
        } else {
          _item.setTypename(_cursor.getString(_cursorIndexOfTypename));
        }
        _item.setCookaddamt(_cursor.getDouble(_cursorIndexOfCookaddamt));
        if (_cursor.isNull(_cursorIndexOfJcmbillid)) {
          _item.setJcmbillid(null);
        } else {
          _item.setJcmbillid(_cursor.getString(_cursorIndexOfJcmbillid));
        }
        _result.add(_item);
      }
      // Returns every matching bean, in the order the cursor delivered them.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Searches one spid's visible products by text: the same argument is looked for anywhere inside
  // name, helpcode or barcode. The four-branch date rules of queryrecommend then apply, and l and
  // o page the merged result.
  @Override
  public List<ProductBean> queryByName(final String name, final int spid, final String date,
      final int week, final String m, final int l, final int o) {
    // Each branch wraps the search text as '%' || ? || '%', a substring match. LIKE ignores ASCII
    // case in SQLite by default, so a search for ab also finds AB. A null name makes all three
    // patterns NULL, so the result is empty. This union ends with LIMIT and OFFSET and has no
    // ORDER BY.
    final String _sql = "SELECT * FROM t_bi_product  WHERE  (name LIKE '%' || ? || '%' OR helpcode LIKE '%' || ? || '%' OR barcode LIKE '%' || ? || '%')    and padshowflag = 1 and spid = ? and stopflag = 0 and status = 1 and (saledateflag <= 1 OR (saledateflag = 2 AND   productid IN (SELECT productid FROM  t_bi_product_date  WHERE ? >= begindate  AND ? <= enddate and IFNULL(cycletype, 0) NOT IN (1, 2, 3)))) union SELECT * FROM t_bi_product  WHERE (name LIKE '%' || ? || '%' OR helpcode LIKE '%' || ? || '%' OR barcode LIKE '%' || ? || '%')    and  padshowflag = 1 and spid = ? and stopflag = 0 and status = 1 and (saledateflag <= 1 OR (saledateflag = 2 AND   productid IN (SELECT productid FROM  t_bi_product_date  WHERE  ? >= begindate  AND ? <= enddate and cycletype = 1)))  union SELECT * FROM t_bi_product  WHERE  (name LIKE '%' || ? || '%' OR helpcode LIKE '%' || ? || '%' OR barcode LIKE '%' || ? || '%')    and padshowflag = 1 and spid = ? and stopflag = 0 and status = 1 and (saledateflag <= 1 OR (saledateflag = 2 AND   productid IN (SELECT productid FROM  t_bi_product_date  WHERE  ? >= begindate  AND ? <= enddate and cycletype = 2 and (SUBSTR(saleweek,?, 1) = '1'))))  union SELECT * FROM t_bi_product  WHERE  (name LIKE '%' || ? || '%' OR helpcode LIKE '%' || ? || '%' OR barcode LIKE '%' || ? || '%')    and padshowflag = 1 and spid = ? and stopflag = 0 and status = 1 and (saledateflag <= 1 OR (saledateflag = 2 AND   productid IN (SELECT productid FROM  t_bi_product_date  WHERE  ? >= begindate  AND ? <= enddate and cycletype = 3 and   ',' || salemonth || ',' LIKE '%,' || ? || ',%')))  limit ? offset ? ";
    // 28 parameters: each branch takes the text three times, then spid, then the date twice, which
    // makes 24, plus week, m, l and o. In text order: the text at 1 to 3, 7 to 9, 13 to 15 and 20
    // to 22; spid at 4, 10, 16 and 23; week at 19; m at 26; l at 27; o at 28.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 28);
    int _argIndex = 1;
    // name is bound at twelve positions, three per branch, so every branch offers the same text to
    // name, helpcode and barcode.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 2;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 3;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 4;
    // spid comes after the three text slots in each branch, at 4, 10, 16 and 23.
    _statement.bindLong(_argIndex, spid);
    _argIndex = 5;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    _argIndex = 6;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    _argIndex = 7;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 8;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 9;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 10;
    _statement.bindLong(_argIndex, spid);
    _argIndex = 11;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    _argIndex = 12;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    _argIndex = 13;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 14;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 15;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 16;
    _statement.bindLong(_argIndex, spid);
    _argIndex = 17;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    _argIndex = 18;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    _argIndex = 19;
    // week, at 19, is the third branch's SUBSTR position and follows that branch's two dates at 17
    // and 18.
    _statement.bindLong(_argIndex, week);
    _argIndex = 20;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 21;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 22;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 23;
    _statement.bindLong(_argIndex, spid);
    _argIndex = 24;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    _argIndex = 25;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    _argIndex = 26;
    // m, at 26, closes the fourth branch; l at 27 and o at 28 follow it.
    if (m == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, m);
    }
    _argIndex = 27;
    // With l = 10 and o = 20, the first 20 rows of the merged union are skipped and at most the
    // next 10 are returned.
    _statement.bindLong(_argIndex, l);
    _argIndex = 28;
    _statement.bindLong(_argIndex, o);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCombsource = CursorUtil.getColumnIndexOrThrow(_cursor, "combsource");
      final int _cursorIndexOfDatetype = CursorUtil.getColumnIndexOrThrow(_cursor, "datetype");
      final int _cursorIndexOfCycletype = CursorUtil.getColumnIndexOrThrow(_cursor, "cycletype");
      final int _cursorIndexOfSaletime = CursorUtil.getColumnIndexOrThrow(_cursor, "saletime");
      final int _cursorIndexOfRawflag = CursorUtil.getColumnIndexOrThrow(_cursor, "rawflag");
      final int _cursorIndexOfSaleqty = CursorUtil.getColumnIndexOrThrow(_cursor, "saleqty");
      final int _cursorIndexOfDeductvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "deductvalue");
      final int _cursorIndexOfDeducttype = CursorUtil.getColumnIndexOrThrow(_cursor, "deducttype");
      final int _cursorIndexOfSaleweek = CursorUtil.getColumnIndexOrThrow(_cursor, "saleweek");
      final int _cursorIndexOfBegindate = CursorUtil.getColumnIndexOrThrow(_cursor, "begindate");
      final int _cursorIndexOfTimetype = CursorUtil.getColumnIndexOrThrow(_cursor, "timetype");
      final int _cursorIndexOfCombtype = CursorUtil.getColumnIndexOrThrow(_cursor, "combtype");
      final int _cursorIndexOfEnddate = CursorUtil.getColumnIndexOrThrow(_cursor, "enddate");
      final int _cursorIndexOfSalemonth = CursorUtil.getColumnIndexOrThrow(_cursor, "salemonth");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSpid = CursorUtil.getColumnIndexOrThrow(_cursor, "spid");
      final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
      final int _cursorIndexOfProductid = CursorUtil.getColumnIndexOrThrow(_cursor, "productid");
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTypeid = CursorUtil.getColumnIndexOrThrow(_cursor, "typeid");
      final int _cursorIndexOfTypeid1 = CursorUtil.getColumnIndexOrThrow(_cursor, "typeid1");
      final int _cursorIndexOfTypeid2 = CursorUtil.getColumnIndexOrThrow(_cursor, "typeid2");
      final int _cursorIndexOfHelpcode = CursorUtil.getColumnIndexOrThrow(_cursor, "helpcode");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfSellprice = CursorUtil.getColumnIndexOrThrow(_cursor, "sellprice");
      final int _cursorIndexOfMprice1 = CursorUtil.getColumnIndexOrThrow(_cursor, "mprice1");
      final int _cursorIndexOfMprice2 = CursorUtil.getColumnIndexOrThrow(_cursor, "mprice2");
      final int _cursorIndexOfMprice3 = CursorUtil.getColumnIndexOrThrow(_cursor, "mprice3");
      final int _cursorIndexOfInprice = CursorUtil.getColumnIndexOrThrow(_cursor, "inprice");
      final int _cursorIndexOfIsort = CursorUtil.getColumnIndexOrThrow(_cursor, "isort");
      final int _cursorIndexOfDscflag = CursorUtil.getColumnIndexOrThrow(_cursor, "dscflag");
      final int _cursorIndexOfPrintflag = CursorUtil.getColumnIndexOrThrow(_cursor, "printflag");
      final int _cursorIndexOfLabelflag = CursorUtil.getColumnIndexOrThrow(_cursor, "labelflag");
      final int _cursorIndexOfPointflag = CursorUtil.getColumnIndexOrThrow(_cursor, "pointflag");
      final int _cursorIndexOfMinsaleflag = CursorUtil.getColumnIndexOrThrow(_cursor, "minsaleflag");
      final int _cursorIndexOfPresentflag = CursorUtil.getColumnIndexOrThrow(_cursor, "presentflag");
      final int _cursorIndexOfCurflag = CursorUtil.getColumnIndexOrThrow(_cursor, "curflag");
      final int _cursorIndexOfStockflag = CursorUtil.getColumnIndexOrThrow(_cursor, "stockflag");
      final int _cursorIndexOfEatinstoreflag = CursorUtil.getColumnIndexOrThrow(_cursor, "eatinstoreflag");
      final int _cursorIndexOfBagflag = CursorUtil.getColumnIndexOrThrow(_cursor, "bagflag");
      final int _cursorIndexOfRecommendflag = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendflag");
      final int _cursorIndexOfPcshowflag = CursorUtil.getColumnIndexOrThrow(_cursor, "pcshowflag");
      final int _cursorIndexOfScanshowflag = CursorUtil.getColumnIndexOrThrow(_cursor, "scanshowflag");
      final int _cursorIndexOfPadshowflag = CursorUtil.getColumnIndexOrThrow(_cursor, "padshowflag");
      final int _cursorIndexOfMobileshowflag = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileshowflag");
      final int _cursorIndexOfSellclearflag = CursorUtil.getColumnIndexOrThrow(_cursor, "sellclearflag");
      final int _cursorIndexOfSaledateflag = CursorUtil.getColumnIndexOrThrow(_cursor, "saledateflag");
      final int _cursorIndexOfStopflag = CursorUtil.getColumnIndexOrThrow(_cursor, "stopflag");
      final int _cursorIndexOfCookflag = CursorUtil.getColumnIndexOrThrow(_cursor, "cookflag");
      final int _cursorIndexOfSpecflag = CursorUtil.getColumnIndexOrThrow(_cursor, "specflag");
      final int _cursorIndexOfCombflag = CursorUtil.getColumnIndexOrThrow(_cursor, "combflag");
      final int _cursorIndexOfWeighflag = CursorUtil.getColumnIndexOrThrow(_cursor, "weighflag");
      final int _cursorIndexOfHangflag = CursorUtil.getColumnIndexOrThrow(_cursor, "hangflag");
      final int _cursorIndexOfCallflag = CursorUtil.getColumnIndexOrThrow(_cursor, "callflag");
      final int _cursorIndexOfUrgeflag = CursorUtil.getColumnIndexOrThrow(_cursor, "urgeflag");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfImageurl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageurl");
      final int _cursorIndexOfPadimageurl = CursorUtil.getColumnIndexOrThrow(_cursor, "padimageurl");
      final int _cursorIndexOfCreatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "createtime");
      final int _cursorIndexOfUpdatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatetime");
      final int _cursorIndexOfOperid = CursorUtil.getColumnIndexOrThrow(_cursor, "operid");
      final int _cursorIndexOfOpername = CursorUtil.getColumnIndexOrThrow(_cursor, "opername");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfRrprice = CursorUtil.getColumnIndexOrThrow(_cursor, "rrprice");
      final int _cursorIndexOfStockqty = CursorUtil.getColumnIndexOrThrow(_cursor, "stockqty");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfTypename = CursorUtil.getColumnIndexOrThrow(_cursor, "typename");
      final int _cursorIndexOfCookaddamt = CursorUtil.getColumnIndexOrThrow(_cursor, "cookaddamt");
      final int _cursorIndexOfJcmbillid = CursorUtil.getColumnIndexOrThrow(_cursor, "jcmbillid");
      // An empty list means no product text matched, or none of the matches passed the flag and
      // date filters.
      final List<ProductBean> _result = new ArrayList<ProductBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ProductBean _item;
        _item = new ProductBean();
        _item.setCombsource(_cursor.getInt(_cursorIndexOfCombsource));
        _item.setDatetype(_cursor.getInt(_cursorIndexOfDatetype));
        _item.setCycletype(_cursor.getInt(_cursorIndexOfCycletype));
        if (_cursor.isNull(_cursorIndexOfSaletime)) {
          _item.setSaletime(null);
        } else {
          _item.setSaletime(_cursor.getString(_cursorIndexOfSaletime));
        }
        _item.setRawflag(_cursor.getInt(_cursorIndexOfRawflag));
        _item.setSaleqty(_cursor.getDouble(_cursorIndexOfSaleqty));
        _item.setDeductvalue(_cursor.getInt(_cursorIndexOfDeductvalue));
        _item.setDeducttype(_cursor.getInt(_cursorIndexOfDeducttype));
        if (_cursor.isNull(_cursorIndexOfSaleweek)) {
          _item.setSaleweek(null);
        } else {
          _item.setSaleweek(_cursor.getString(_cursorIndexOfSaleweek));
        }
        if (_cursor.isNull(_cursorIndexOfBegindate)) {
          _item.setBegindate(null);
        } else {
          _item.setBegindate(_cursor.getString(_cursorIndexOfBegindate));
        }
        _item.setTimetype(_cursor.getInt(_cursorIndexOfTimetype));
        if (_cursor.isNull(_cursorIndexOfCombtype)) {
          _item.setCombtype(null);
        } else {
          _item.setCombtype(_cursor.getInt(_cursorIndexOfCombtype));
        }
        if (_cursor.isNull(_cursorIndexOfEnddate)) {
          _item.setEnddate(null);
        } else {
          _item.setEnddate(_cursor.getString(_cursorIndexOfEnddate));
        }
        if (_cursor.isNull(_cursorIndexOfSalemonth)) {
          _item.setSalemonth(null);
        } else {
          _item.setSalemonth(_cursor.getString(_cursorIndexOfSalemonth));
        }
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setSpid(_cursor.getInt(_cursorIndexOfSpid));
        _item.setSid(_cursor.getInt(_cursorIndexOfSid));
        if (_cursor.isNull(_cursorIndexOfProductid)) {
          _item.setProductid(null);
        } else {
          _item.setProductid(_cursor.getString(_cursorIndexOfProductid));
        }
        if (_cursor.isNull(_cursorIndexOfBarcode)) {
          _item.setBarcode(null);
        } else {
          _item.setBarcode(_cursor.getString(_cursorIndexOfBarcode));
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.setName(null);
        } else {
          // When name was not null, at least one of name, helpcode and barcode for each returned
          // row contains the search text, ignoring ASCII case.
          _item.setName(_cursor.getString(_cursorIndexOfName));
        }
        if (_cursor.isNull(_cursorIndexOfTypeid)) {
          _item.setTypeid(null);
        } else {
          _item.setTypeid(_cursor.getString(_cursorIndexOfTypeid));
        }
        if (_cursor.isNull(_cursorIndexOfTypeid1)) {
          _item.setTypeid1(null);
        } else {
          _item.setTypeid1(_cursor.getString(_cursorIndexOfTypeid1));
        }
        if (_cursor.isNull(_cursorIndexOfTypeid2)) {
          _item.setTypeid2(null);
        } else {
          _item.setTypeid2(_cursor.getString(_cursorIndexOfTypeid2));
        }
        if (_cursor.isNull(_cursorIndexOfHelpcode)) {
          _item.setHelpcode(null);
        } else {
          _item.setHelpcode(_cursor.getString(_cursorIndexOfHelpcode));
        }
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _item.setUnit(null);
        } else {
          _item.setUnit(_cursor.getString(_cursorIndexOfUnit));
        }
        _item.setSellprice(_cursor.getDouble(_cursorIndexOfSellprice));
        _item.setMprice1(_cursor.getDouble(_cursorIndexOfMprice1));
        _item.setMprice2(_cursor.getDouble(_cursorIndexOfMprice2));
        _item.setMprice3(_cursor.getDouble(_cursorIndexOfMprice3));
        _item.setInprice(_cursor.getDouble(_cursorIndexOfInprice));
        _item.setIsort(_cursor.getInt(_cursorIndexOfIsort));
        _item.setDscflag(_cursor.getInt(_cursorIndexOfDscflag));
        _item.setPrintflag(_cursor.getInt(_cursorIndexOfPrintflag));
        _item.setLabelflag(_cursor.getInt(_cursorIndexOfLabelflag));
        _item.setPointflag(_cursor.getInt(_cursorIndexOfPointflag));
        _item.setMinsaleflag(_cursor.getInt(_cursorIndexOfMinsaleflag));
        _item.setPresentflag(_cursor.getInt(_cursorIndexOfPresentflag));
        _item.setCurflag(_cursor.getInt(_cursorIndexOfCurflag));
        _item.setStockflag(_cursor.getInt(_cursorIndexOfStockflag));
        _item.setEatinstoreflag(_cursor.getInt(_cursorIndexOfEatinstoreflag));
        _item.setBagflag(_cursor.getInt(_cursorIndexOfBagflag));
        _item.setRecommendflag(_cursor.getInt(_cursorIndexOfRecommendflag));
        _item.setPcshowflag(_cursor.getInt(_cursorIndexOfPcshowflag));
        _item.setScanshowflag(_cursor.getInt(_cursorIndexOfScanshowflag));
        _item.setPadshowflag(_cursor.getInt(_cursorIndexOfPadshowflag));
        _item.setMobileshowflag(_cursor.getInt(_cursorIndexOfMobileshowflag));
        _item.setSellclearflag(_cursor.getInt(_cursorIndexOfSellclearflag));
        _item.setSaledateflag(_cursor.getInt(_cursorIndexOfSaledateflag));
        _item.setStopflag(_cursor.getInt(_cursorIndexOfStopflag));
        _item.setCookflag(_cursor.getInt(_cursorIndexOfCookflag));
        _item.setSpecflag(_cursor.getInt(_cursorIndexOfSpecflag));
        _item.setCombflag(_cursor.getInt(_cursorIndexOfCombflag));
        _item.setWeighflag(_cursor.getInt(_cursorIndexOfWeighflag));
        _item.setHangflag(_cursor.getInt(_cursorIndexOfHangflag));
        _item.setCallflag(_cursor.getInt(_cursorIndexOfCallflag));
        _item.setUrgeflag(_cursor.getInt(_cursorIndexOfUrgeflag));
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        if (_cursor.isNull(_cursorIndexOfImageurl)) {
          _item.setImageurl(null);
        } else {
          _item.setImageurl(_cursor.getString(_cursorIndexOfImageurl));
        }
        if (_cursor.isNull(_cursorIndexOfPadimageurl)) {
          _item.setPadimageurl(null);
        } else {
          _item.setPadimageurl(_cursor.getString(_cursorIndexOfPadimageurl));
        }
        if (_cursor.isNull(_cursorIndexOfCreatetime)) {
          _item.setCreatetime(null);
        } else {
          _item.setCreatetime(_cursor.getString(_cursorIndexOfCreatetime));
        }
        if (_cursor.isNull(_cursorIndexOfUpdatetime)) {
          _item.setUpdatetime(null);
        } else {
          _item.setUpdatetime(_cursor.getString(_cursorIndexOfUpdatetime));
        }
        if (_cursor.isNull(_cursorIndexOfOperid)) {
          _item.setOperid(null);
        } else {
          _item.setOperid(_cursor.getString(_cursorIndexOfOperid));
        }
        if (_cursor.isNull(_cursorIndexOfOpername)) {
          _item.setOpername(null);
        } else {
          _item.setOpername(_cursor.getString(_cursorIndexOfOpername));
        }
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _item.setCode(null);
        } else {
          _item.setCode(_cursor.getString(_cursorIndexOfCode));
        }
        _item.setRrprice(_cursor.getDouble(_cursorIndexOfRrprice));
        _item.setStockqty(_cursor.getDouble(_cursorIndexOfStockqty));
        _item.setDiscount(_cursor.getDouble(_cursorIndexOfDiscount));
        if (_cursor.isNull(_cursorIndexOfTypename)) {
          _item.setTypename(null);
        } else {
          _item.setTypename(_cursor.getString(_cursorIndexOfTypename));
        }
        _item.setCookaddamt(_cursor.getDouble(_cursorIndexOfCookaddamt));
        if (_cursor.isNull(_cursorIndexOfJcmbillid)) {
          _item.setJcmbillid(null);
        } else {
          _item.setJcmbillid(_cursor.getString(_cursorIndexOfJcmbillid));
        }
        _result.add(_item);
      }
      // Holds at most l beans, taken after the first o rows of the union.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list, which tells Room that this DAO needs no TypeConverter instances. That
  // fits the mappings above, which use only ints, doubles, Strings and the nullable combtype
  // integer.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
