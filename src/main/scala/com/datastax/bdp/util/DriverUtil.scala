package com.datastax.bdp.util

import com.datastax.spark.connector.cql.Session

object DriverUtil {

  // Runs the node's remote procedure rpcObject.method, with params bound to its placeholders.
  def call(session: Session, rpcObject: String, method: String, params: Any*): Any =
    session.execute(s"CALL $rpcObject.$method(${params.map(_ => "?").mkString(", ")})", params: _*)

}
