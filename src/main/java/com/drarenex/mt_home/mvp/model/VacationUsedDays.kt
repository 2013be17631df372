/*
 * Holds three vacation day totals as Doubles, so fractional counts fit.
 */
package com.drarenex.mt_home.mvp.model

data  class VacationUsedDays constructor(
        var surplusDays: Double=0.0,
        var sumDays: Double=0.0,
        var sumDaysYear: Double=0.0
)
