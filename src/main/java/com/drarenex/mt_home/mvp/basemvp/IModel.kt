/*
 * Empty interface that declares no members, so implementing it adds no obligations.
 */
package com.drarenex.mt_home.mvp.basemvp

interface IModel {
}
