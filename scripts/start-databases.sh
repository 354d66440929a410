#!/usr/bin/env bash
# Starts the MariaDB and PostgreSQL servers that the tests and the start use, listening on
# 127.0.0.1 with their data under DB_DIR, creates the databases appsvr (the start) and appsvr_test
# (the tests), the login that props/DefaultConfidentialSettings gives, and loads the schemas of
# src/main/resources/sql into them. Running it again starts what is not running and adds what is
# missing. As root, the servers run as the users mysql and postgres.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
DB_DIR=${DB_DIR:-/tmp/appsvr-db}
MY_PORT=${MY_PORT:-3306}
PG_PORT=${PG_PORT:-5432}
PG_BIN=${PG_BIN:-$(ls -d /usr/lib/postgresql/*/bin | sort -V | tail -n 1)}
DB_LOGIN=dbbot
DB_PASSWORD='<DB_PASSWORD>'
DATABASES="appsvr appsvr_test"

as() { # as USER COMMAND...: runs COMMAND as USER when this script runs as root
	local user=$1; shift
	if [ "$(id -u)" = 0 ]; then runuser -u "$user" -- "$@"; else "$@"; fi
}
own() { if [ "$(id -u)" = 0 ]; then chown "$1" "$2"; fi; }

mkdir -p "$DB_DIR/mysql" "$DB_DIR/pg"
chmod 755 "$DB_DIR"
chmod 700 "$DB_DIR/pg"
own mysql "$DB_DIR/mysql"
own postgres "$DB_DIR/pg"

# MariaDB
my_sock="$DB_DIR/mysql/mysql.sock"
if [ ! -d "$DB_DIR/mysql/mysql" ]; then
	as mysql mariadb-install-db --datadir="$DB_DIR/mysql" --auth-root-authentication-method=socket \
		> "$DB_DIR/mariadb-install.log"
fi
if ! mariadb-admin --socket="$my_sock" -uroot ping > /dev/null 2>&1; then
	as mysql setsid mariadbd --datadir="$DB_DIR/mysql" --port="$MY_PORT" --bind-address=127.0.0.1 \
		--socket="$my_sock" --pid-file="$DB_DIR/mysql/mariadb.pid" --log-error="$DB_DIR/mysql/mariadb.err" \
		< /dev/null > /dev/null 2>&1 &
	for _ in $(seq 60); do
		mariadb-admin --socket="$my_sock" -uroot ping > /dev/null 2>&1 && break
		sleep 1
	done
fi
for db in $DATABASES; do
	mariadb --socket="$my_sock" -uroot <<SQL
CREATE DATABASE IF NOT EXISTS $db CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS '$DB_LOGIN'@'localhost' IDENTIFIED BY '$DB_PASSWORD';
CREATE USER IF NOT EXISTS '$DB_LOGIN'@'127.0.0.1' IDENTIFIED BY '$DB_PASSWORD';
GRANT ALL ON $db.* TO '$DB_LOGIN'@'localhost', '$DB_LOGIN'@'127.0.0.1';
SQL
	mariadb --socket="$my_sock" -uroot "$db" < "$root/src/main/resources/sql/mysql.sql"
done

# PostgreSQL
if [ ! -f "$DB_DIR/pg/PG_VERSION" ]; then
	as postgres "$PG_BIN/initdb" -D "$DB_DIR/pg" -U postgres -E UTF8 --auth-local=trust \
		--auth-host=scram-sha-256 > "$DB_DIR/initdb.log"
fi
if ! as postgres "$PG_BIN/pg_ctl" -D "$DB_DIR/pg" status > /dev/null 2>&1; then
	as postgres "$PG_BIN/pg_ctl" -D "$DB_DIR/pg" -l "$DB_DIR/pg/postgresql.log" -w \
		-o "-p $PG_PORT -c listen_addresses=127.0.0.1 -k $DB_DIR/pg" start > /dev/null
fi
pg() { psql -v ON_ERROR_STOP=1 -q -h "$DB_DIR/pg" -p "$PG_PORT" "$@"; }
pg -U postgres -d postgres <<SQL
SELECT 'CREATE ROLE $DB_LOGIN LOGIN PASSWORD ''$DB_PASSWORD'''
	WHERE NOT EXISTS (SELECT FROM pg_roles WHERE rolname = '$DB_LOGIN') \gexec
SQL
for db in $DATABASES; do
	echo "SELECT 'CREATE DATABASE $db OWNER $DB_LOGIN' WHERE NOT EXISTS (SELECT FROM pg_database WHERE datname = '$db') \gexec" \
		| pg -U postgres -d postgres
	PGOPTIONS='-c client_min_messages=warning' pg -U "$DB_LOGIN" -d "$db" -f "$root/src/main/resources/sql/postgresql.sql"
done
echo "MariaDB on 127.0.0.1:$MY_PORT and PostgreSQL on 127.0.0.1:$PG_PORT, data in $DB_DIR"
