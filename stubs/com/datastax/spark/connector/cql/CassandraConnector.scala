// Stand-ins for the connector and for the database node it talks to, all in this one process.
package com.datastax.spark.connector.cql

import org.apache.spark.SparkConf

case class CassandraConnectorConf(sparkConf: SparkConf)

class CassandraConnector(conf: CassandraConnectorConf) {
  def withSessionDo[T](code: Session => T): T = code(new Session)
}

class Session {
  def execute(query: String, values: Any*): Any = (query, values) match {
    case ("CALL DseClientTool.canLogin(?)", Seq(role: String)) => StandInNode.loginRoles(role)
  }
}

object StandInNode {
  var loginRoles = Set[String]()
}
