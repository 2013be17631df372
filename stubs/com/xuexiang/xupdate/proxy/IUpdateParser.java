package com.xuexiang.xupdate.proxy;

import com.xuexiang.xupdate.entity.UpdateEntity;

/** Stands in for XUpdate's IUpdateParser: turns the update server's reply into an UpdateEntity (null = unusable). */
public interface IUpdateParser {
    UpdateEntity parseJson(String json) throws Exception;
}
