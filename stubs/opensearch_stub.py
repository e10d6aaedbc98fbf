"""Stand-in for the OpenSearch server (a cloud service), for the tests and the example.

Answers the SDK's GET /v3/openapi/apps/{app}/search (format json) from a JSON file of documents,
{"app": [{"field": value}, ...]}: filter, sort, start/hit, count() per group, fetch_fields.
An app without documents gets status FAIL. Run: python3 stubs/opensearch_stub.py DOCS.json PORT
"""
import functools
import http.server
import json
import re
import sys
from decimal import Decimal, InvalidOperation
from urllib.parse import parse_qs, urlparse

APPS = json.load(open(sys.argv[1], encoding="utf-8"))


def text(doc, field):
    return str(doc.get(field, ""))


def compare(a, b):
    try:
        a, b = Decimal(a), Decimal(b)
    except InvalidOperation:
        pass
    return (a > b) - (a < b)


def pairs(text):
    return dict(p.split(":", 1) for p in text.split(",") if ":" in p)


def search(docs, params):
    clauses = dict(c.split("=", 1) for c in params.get("query", [""])[0].split("&&") if "=" in c)
    config = pairs(clauses.get("config", ""))
    conditions = [(f, re.sub(r"\\(.)", r"\1", q) if q else v)
                  for f, q, v in re.findall(r"(\w+):(?:'((?:\\.|[^'\\])*)'|(\S*))", clauses.get("query", ""))]
    matches = [d for d in docs if all(text(d, f) == v for f, v in conditions)]
    for key in reversed(clauses["sort"].split(";") if "sort" in clauses else []):
        matches.sort(key=functools.cmp_to_key(lambda a, b: compare(text(a, key[1:]), text(b, key[1:]))),
                     reverse=key.startswith("-"))
    result = {"total": len(matches)}
    if "aggregate" in clauses:
        key = pairs(clauses["aggregate"])["group_key"]
        counts = {}
        for d in matches:
            counts[text(d, key)] = counts.get(text(d, key), 0) + 1
        result["facet"] = [{"key": key, "items": [{"value": v, "count": n} for v, n in counts.items()]}]
    start = int(config.get("start", 0))
    fields = params["fetch_fields"][0].split(";") if "fetch_fields" in params else None
    result["items"] = [{f: text(d, f) for f in d if fields is None or f in fields}
                       for d in matches[start:start + int(config.get("hit", 10))]]
    result["num"] = len(result["items"])
    return result


class Handler(http.server.BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        path = url.path.split("/")
        if len(path) == 6 and path[5] == "search" and path[4] in APPS:
            answer = {"status": "OK", "result": search(APPS[path[4]], parse_qs(url.query))}
        else:
            answer = {"status": "FAIL", "errors": [{"message": "no documents for this app"}]}
        body = json.dumps(answer, ensure_ascii=False).encode()
        self.send_response(200)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


server = http.server.ThreadingHTTPServer(("127.0.0.1", int(sys.argv[2])), Handler)
print("OpenSearch stand-in listening on 127.0.0.1:" + sys.argv[2], flush=True)
server.serve_forever()
