package com.pelvitec.movie.user.mvp.model.entity.rep;

/** One daily promotion task (getEveryDayTaskInfo). Its row adapter, EveryDayTaskAdapter, is still missing. */
public class EveryDayTaskp {
}
