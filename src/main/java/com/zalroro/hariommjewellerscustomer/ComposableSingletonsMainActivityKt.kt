/*
 * Builds seventy-one composable lambda wrappers, one per field. Each wrapper comes from
 * composableLambdaInstance around the INSTANCE singleton of a sibling class and is then cast to
 * the function type its callers expect. All fields sit in one Kotlin object, so they are created
 * together, in declaration order, during the object's one-time and thread-safe initialization,
 * triggered by the first read of any field. Every later read returns that same instance. No field
 * is reassigned, and nothing is shared or mutated after initialization. Fields differ only in the
 * receiver their content runs in: RowScope, ColumnScope, PaddingValues, or none.
 */
package com.zalroro.hariommjewellerscustomer

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Cached composable lambda instances shared by the MainActivity composables.
 */
@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$MainActivityKt` {
  /**
   * This is the three-parameter shape: a RowScope receiver first, then the Composer and Int that
   * the runtime passes on every call. The first argument is this lambda's integer key, which the
   * runtime uses to identify the lambda's group, so keep it as it is. The false is the tracked
   * flag, passed identically to every field here. Generic types are erased, so the cast cannot
   * check the parameter types; a body that expects different arguments fails only when invoked.
   */
  internal val lambda_1: Function3<RowScope, Composer, Int, Unit> =
      composableLambdaInstance(
    -231950991,
    false,
    `ComposableSingletons$MainActivityKt$1`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

  /**
   * Field numbers and class suffixes do not line up. lambda_1 to lambda_7 take $1, $12, $23, $34,
   * $45, $56 and $67, each eleven apart, and later fields skip those values as they count up. Find
   * a field's body by the class it names, not by its own number. Across all fields, each suffix
   * from $1 to $71 is wrapped exactly once.
   */
  internal val lambda_2: Function3<RowScope, Composer, Int, Unit> =
      composableLambdaInstance(
    918178120,
    false,
    `ComposableSingletons$MainActivityKt$12`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

  internal val lambda_3: Function3<RowScope, Composer, Int, Unit> =
      composableLambdaInstance(
    1312844770,
    false,
    `ComposableSingletons$MainActivityKt$23`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

  internal val lambda_4: Function3<RowScope, Composer, Int, Unit> =
      composableLambdaInstance(
    1184378289,
    false,
    `ComposableSingletons$MainActivityKt$34`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

  /**
   * A Function2 has no receiver and takes only the Composer and Int, so it can be invoked without
   * any layout scope. Assigning it where a Function3 is expected will not compile, which keeps the
   * shapes from being swapped.
   */
  internal val lambda_5: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-1177648843, false,
      `ComposableSingletons$MainActivityKt$45`.INSTANCE) as Function2<Composer, Int, Unit>

  internal val lambda_6: Function3<RowScope, Composer, Int, Unit> =
      composableLambdaInstance(
    344883841,
    false,
    `ComposableSingletons$MainActivityKt$56`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

  internal val lambda_7: Function3<RowScope, Composer, Int, Unit> =
      composableLambdaInstance(
    216417360,
    false,
    `ComposableSingletons$MainActivityKt$67`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

  /**
   * lambda_8 and lambda_9 take the two highest suffixes, $70 and $71. lambda_10 then restarts the
   * count at $2, directly after the $1 held by lambda_1.
   */
  internal val lambda_8: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-2145609772, false,
      `ComposableSingletons$MainActivityKt$70`.INSTANCE) as Function2<Composer, Int, Unit>

  internal val lambda_9: Function2<Composer, Int, Unit> =
      composableLambdaInstance(109894037, false,
      `ComposableSingletons$MainActivityKt$71`.INSTANCE) as Function2<Composer, Int, Unit>

  internal val lambda_10: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-1258571411, false,
      `ComposableSingletons$MainActivityKt$2`.INSTANCE) as Function2<Composer, Int, Unit>

  internal val lambda_11: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-417024960, false,
      `ComposableSingletons$MainActivityKt$3`.INSTANCE) as Function2<Composer, Int, Unit>

  internal val lambda_12: Function3<RowScope, Composer, Int, Unit> =
      composableLambdaInstance(
    -1935544820,
    false,
    `ComposableSingletons$MainActivityKt$4`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

  internal val lambda_13: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-1826027821, false,
      `ComposableSingletons$MainActivityKt$5`.INSTANCE) as Function2<Composer, Int, Unit>

  internal val lambda_14: Function2<Composer, Int, Unit> =
      composableLambdaInstance(429475988, false,
      `ComposableSingletons$MainActivityKt$6`.INSTANCE) as Function2<Composer, Int, Unit>

  internal val lambda_15: Function3<RowScope, Composer, Int, Unit> =
      composableLambdaInstance(
    -2095150033,
    false,
    `ComposableSingletons$MainActivityKt$7`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

  internal val lambda_16: Function3<RowScope, Composer, Int, Unit> =
      composableLambdaInstance(
    89667437,
    false,
    `ComposableSingletons$MainActivityKt$8`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

  /**
   * Only five fields use a ColumnScope receiver: this one and lambda_48 through lambda_51. Because
   * the receiver is part of the declared type, a caller needing column content cannot take a
   * RowScope field by mistake.
   */
  internal val lambda_17: Function3<ColumnScope, Composer, Int, Unit> =
      composableLambdaInstance(
    -1119524978,
    false,
    `ComposableSingletons$MainActivityKt$9`.INSTANCE) as Function3<ColumnScope, Composer, Int, Unit>

  internal val lambda_18: Function3<RowScope, Composer, Int, Unit> =
      composableLambdaInstance(
    -970036779,
    false,
    `ComposableSingletons$MainActivityKt$10`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

  internal val lambda_19: Function3<RowScope, Composer, Int, Unit> =
      composableLambdaInstance(
    1093975052,
    false,
    `ComposableSingletons$MainActivityKt$11`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

  /**
   * From here through lambda_29 the suffixes run in order, each equal to the field number minus
   * seven. For example, lambda_20 wraps $13 and lambda_29 wraps $22.
   */
  internal val lambda_20: Function2<Composer, Int, Unit> =
      composableLambdaInstance(2099567582, false,
      `ComposableSingletons$MainActivityKt$13`.INSTANCE) as Function2<Composer, Int, Unit>

  internal val lambda_21: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-1764346980, false,
      `ComposableSingletons$MainActivityKt$14`.INSTANCE) as Function2<Composer, Int, Unit>

  internal val lambda_22: Function2<Composer, Int, Unit> =
      composableLambdaInstance(597168899, false,
      `ComposableSingletons$MainActivityKt$15`.INSTANCE) as Function2<Composer, Int, Unit>

  internal val lambda_23: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-1465753535, false,
      `ComposableSingletons$MainActivityKt$16`.INSTANCE) as Function2<Composer, Int, Unit>

  internal val lambda_24: Function2<Composer, Int, Unit> =
      composableLambdaInstance(363704277, false,
      `ComposableSingletons$MainActivityKt$17`.INSTANCE) as Function2<Composer, Int, Unit>

  internal val lambda_25: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-2006446061, false,
      `ComposableSingletons$MainActivityKt$18`.INSTANCE) as Function2<Composer, Int, Unit>

  internal val lambda_26: Function2<Composer, Int, Unit> =
      composableLambdaInstance(292680716, false,
      `ComposableSingletons$MainActivityKt$19`.INSTANCE) as Function2<Composer, Int, Unit>

  internal val lambda_27: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-1089127222, false,
      `ComposableSingletons$MainActivityKt$20`.INSTANCE) as Function2<Composer, Int, Unit>

  internal val lambda_28: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-332418630, false,
      `ComposableSingletons$MainActivityKt$21`.INSTANCE) as Function2<Composer, Int, Unit>

  internal val lambda_29: Function2<Composer, Int, Unit> =
      composableLambdaInstance(1474013048, false,
      `ComposableSingletons$MainActivityKt$22`.INSTANCE) as Function2<Composer, Int, Unit>

  /**
   * $23 already belongs to lambda_3, so this field takes $24. The run continues to lambda_39
   * wrapping $33, each suffix now being the field number minus six.
   */
  internal val lambda_30: Function3<RowScope, Composer, Int, Unit> =
      composableLambdaInstance(
    -1614776647,
    false,
    `ComposableSingletons$MainActivityKt$24`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

  internal val lambda_31: Function3<RowScope, Composer, Int, Unit> =
      composableLambdaInstance(
    -1187529338,
    false,
    `ComposableSingletons$MainActivityKt$25`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

  internal val lambda_32: Function2<Composer, Int, Unit> =
      composableLambdaInstance(1475096843, false,
      `ComposableSingletons$MainActivityKt$26`.INSTANCE) as Function2<Composer, Int, Unit>

  internal val lambda_33: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-738762084, false,
      `ComposableSingletons$MainActivityKt$27`.INSTANCE) as Function2<Composer, Int, Unit>

  internal val lambda_34: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-2125534573, false,
      `ComposableSingletons$MainActivityKt$28`.INSTANCE) as Function2<Composer, Int, Unit>

  internal val lambda_35: Function2<Composer, Int, Unit> =
      composableLambdaInstance(2055822228, false,
      `ComposableSingletons$MainActivityKt$29`.INSTANCE) as Function2<Composer, Int, Unit>

  internal val lambda_36: Function2<Composer, Int, Unit> =
      composableLambdaInstance(1942211733, false,
      `ComposableSingletons$MainActivityKt$30`.INSTANCE) as Function2<Composer, Int, Unit>

  internal val lambda_37: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-502138157, false,
      `ComposableSingletons$MainActivityKt$31`.INSTANCE) as Function2<Composer, Int, Unit>

  internal val lambda_38: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-176239141, false,
      `ComposableSingletons$MainActivityKt$32`.INSTANCE) as Function2<Composer, Int, Unit>

  internal val lambda_39: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-1540165870, false,
      `ComposableSingletons$MainActivityKt$33`.INSTANCE) as Function2<Composer, Int, Unit>

  /**
   * $34 belongs to lambda_4, so the offset grows to five. lambda_40 wraps $35, and so on until
   * lambda_47 wraps $42.
   */
  internal val lambda_40: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-83396781, false,
      `ComposableSingletons$MainActivityKt$35`.INSTANCE) as Function2<Composer, Int, Unit>

  internal val lambda_41: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-1711602009, false,
      `ComposableSingletons$MainActivityKt$36`.INSTANCE) as Function2<Composer, Int, Unit>

  internal val lambda_42: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-2071447508, false,
      `ComposableSingletons$MainActivityKt$37`.INSTANCE) as Function2<Composer, Int, Unit>

  internal val lambda_43: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-132101773, false,
      `ComposableSingletons$MainActivityKt$38`.INSTANCE) as Function2<Composer, Int, Unit>

  internal val lambda_44: Function2<Composer, Int, Unit> =
      composableLambdaInstance(600485840, false,
      `ComposableSingletons$MainActivityKt$39`.INSTANCE) as Function2<Composer, Int, Unit>

  internal val lambda_45: Function2<Composer, Int, Unit> =
      composableLambdaInstance(534011450, false,
      `ComposableSingletons$MainActivityKt$40`.INSTANCE) as Function2<Composer, Int, Unit>

  internal val lambda_46: Function2<Composer, Int, Unit> =
      composableLambdaInstance(92528571, false,
      `ComposableSingletons$MainActivityKt$41`.INSTANCE) as Function2<Composer, Int, Unit>

  internal val lambda_47: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-268839030, false,
      `ComposableSingletons$MainActivityKt$42`.INSTANCE) as Function2<Composer, Int, Unit>

  /**
   * lambda_48 to lambda_51 wrap $43, $44, $46 and $47, skipping $45, which lambda_5 holds. This is
   * the only run of consecutive ColumnScope fields.
   */
  internal val lambda_48: Function3<ColumnScope, Composer, Int, Unit> =
      composableLambdaInstance(
    -1855143949,
    false,
    `ComposableSingletons$MainActivityKt$43`.INSTANCE) as Function3<ColumnScope, Composer, Int, Unit>

  internal val lambda_49: Function3<ColumnScope, Composer, Int, Unit> =
      composableLambdaInstance(
    2117023004,
    false,
    `ComposableSingletons$MainActivityKt$44`.INSTANCE) as Function3<ColumnScope, Composer, Int, Unit>

  internal val lambda_50: Function3<ColumnScope, Composer, Int, Unit> =
      composableLambdaInstance(
    1693851100,
    false,
    `ComposableSingletons$MainActivityKt$46`.INSTANCE) as Function3<ColumnScope, Composer, Int, Unit>

  internal val lambda_51: Function3<ColumnScope, Composer, Int, Unit> =
      composableLambdaInstance(
    720366789,
    false,
    `ComposableSingletons$MainActivityKt$47`.INSTANCE) as Function3<ColumnScope, Composer, Int, Unit>

  /**
   * Here the offset is four: lambda_52 wraps $48, continuing to lambda_57 with $53.
   */
  internal val lambda_52: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-2138887418, false,
      `ComposableSingletons$MainActivityKt$48`.INSTANCE) as Function2<Composer, Int, Unit>

  internal val lambda_53: Function2<Composer, Int, Unit> =
      composableLambdaInstance(633619242, false,
      `ComposableSingletons$MainActivityKt$49`.INSTANCE) as Function2<Composer, Int, Unit>

  internal val lambda_54: Function2<Composer, Int, Unit> =
      composableLambdaInstance(1260678603, false,
      `ComposableSingletons$MainActivityKt$50`.INSTANCE) as Function2<Composer, Int, Unit>

  internal val lambda_55: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-1021934654, false,
      `ComposableSingletons$MainActivityKt$51`.INSTANCE) as Function2<Composer, Int, Unit>

  internal val lambda_56: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-1268748989, false,
      `ComposableSingletons$MainActivityKt$52`.INSTANCE) as Function2<Composer, Int, Unit>

  internal val lambda_57: Function2<Composer, Int, Unit> =
      composableLambdaInstance(471354094, false,
      `ComposableSingletons$MainActivityKt$53`.INSTANCE) as Function2<Composer, Int, Unit>

  /**
   * This is a RowScope field between runs of receiverless ones. Its declared Function3 type must
   * match the row-scoped slot it is passed to.
   */
  internal val lambda_58: Function3<RowScope, Composer, Int, Unit> =
      composableLambdaInstance(
    1085379806,
    false,
    `ComposableSingletons$MainActivityKt$54`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

  /**
   * lambda_59 wraps $55. $56 is held by lambda_6, so lambda_60 moves on to $57, and the offset
   * becomes three until lambda_66.
   */
  internal val lambda_59: Function2<Composer, Int, Unit> =
      composableLambdaInstance(58150341, false,
      `ComposableSingletons$MainActivityKt$55`.INSTANCE) as Function2<Composer, Int, Unit>

  internal val lambda_60: Function2<Composer, Int, Unit> =
      composableLambdaInstance(1918530755, false,
      `ComposableSingletons$MainActivityKt$57`.INSTANCE) as Function2<Composer, Int, Unit>

  internal val lambda_61: Function2<Composer, Int, Unit> =
      composableLambdaInstance(1147597484, false,
      `ComposableSingletons$MainActivityKt$58`.INSTANCE) as Function2<Composer, Int, Unit>

  internal val lambda_62: Function2<Composer, Int, Unit> =
      composableLambdaInstance(1805980363, false,
      `ComposableSingletons$MainActivityKt$59`.INSTANCE) as Function2<Composer, Int, Unit>

  internal val lambda_63: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-2076478179, false,
      `ComposableSingletons$MainActivityKt$60`.INSTANCE) as Function2<Composer, Int, Unit>

  internal val lambda_64: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-264611204, false,
      `ComposableSingletons$MainActivityKt$61`.INSTANCE) as Function2<Composer, Int, Unit>

  /**
   * This is one of two fields, with lambda_71, whose first parameter is a PaddingValues value
   * rather than a layout scope. The caller supplies that value on each invocation, and the body
   * receives it before the Composer and Int.
   */
  internal val lambda_65: Function3<PaddingValues, Composer, Int, Unit> =
      composableLambdaInstance(
    -2070091218,
    false,
    `ComposableSingletons$MainActivityKt$62`.INSTANCE) as Function3<PaddingValues, Composer, Int, Unit>

  internal val lambda_66: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-2111803054, false,
      `ComposableSingletons$MainActivityKt$63`.INSTANCE) as Function2<Composer, Int, Unit>

  internal val lambda_67: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-2088898255, false,
      `ComposableSingletons$MainActivityKt$64`.INSTANCE) as Function2<Composer, Int, Unit>

  /**
   * lambda_68 wraps $65, still using the offset of three that began at lambda_60. lambda_69
   * continues it with $66.
   */
  internal val lambda_68: Function3<RowScope, Composer, Int, Unit> =
      composableLambdaInstance(
    -891473975,
    false,
    `ComposableSingletons$MainActivityKt$65`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

  internal val lambda_69: Function2<Composer, Int, Unit> =
      composableLambdaInstance(1593682478, false,
      `ComposableSingletons$MainActivityKt$66`.INSTANCE) as Function2<Composer, Int, Unit>

  /**
   * $67 belongs to lambda_7, and $68 is the next free suffix. lambda_70 takes it, leaving $69 for
   * the last field.
   */
  internal val lambda_70: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-387134387, false,
      `ComposableSingletons$MainActivityKt$68`.INSTANCE) as Function2<Composer, Int, Unit>

  /**
   * This is the last initializer to run. If creating or casting any earlier wrapper throws, this
   * field is never reached. The whole object then fails to initialize, and every field becomes
   * unreadable for the life of the process.
   */
  internal val lambda_71: Function3<PaddingValues, Composer, Int, Unit> =
      composableLambdaInstance(
    -1896001921,
    false,
    `ComposableSingletons$MainActivityKt$69`.INSTANCE) as Function3<PaddingValues, Composer, Int, Unit>
}
